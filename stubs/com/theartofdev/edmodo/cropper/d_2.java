// Stand-in for CropImage of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper,
// not served here), under the names the app calls: the crop screen's result.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The crop screen's helpers.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * The crop screen's result: the picked image (m), the cropped one (n), and the error (o) when
     * cropping failed.
     */
    public static class a_2 implements Parcelable {
        public final Uri m;
        public final Uri n;
        public final Exception o;

        public a_2(Uri original, Uri cropped, Exception error) {
            this.m = original;
            this.n = cropped;
            this.o = error;
        }

        protected a_2(Parcel in) {
            m = in.readParcelable(Uri.class.getClassLoader());
            n = in.readParcelable(Uri.class.getClassLoader());
            o = (Exception) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeParcelable(m, flags);
            out.writeParcelable(n, flags);
            out.writeSerializable(o);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<a_2> CREATOR = new Creator<a_2>() {
            @Override
            public a_2 createFromParcel(Parcel in) {
                return new a_2(in);
            }

            @Override
            public a_2[] newArray(int size) {
                return new a_2[size];
            }
        };
    }
}
