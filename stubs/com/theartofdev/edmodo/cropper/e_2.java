// Stand-in for the options of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper,
// not served here), under the names the app calls: what the crop screen makes of the picked image.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The crop options: a fixed aspect ratio (x, with y:z), the largest output size (U by V, kept
 * inside it when W is 3), where the cropped image goes (R), and whether the result skips making an
 * image (b0).
 */
public class e_2 implements Parcelable {
    public boolean b0;
    public boolean x;
    public int y = 1;
    public int z = 1;
    public int U;
    public int V;
    public int W;
    public Uri R;

    public e_2() {
    }

    /**
     * Checks the options; wrong ones fail at once rather than on the crop screen.
     */
    public void a() {
        if (y <= 0 || z <= 0) {
            throw new IllegalArgumentException("The aspect ratio must be positive");
        }
        if (U < 0 || V < 0) {
            throw new IllegalArgumentException("The output size cannot be negative");
        }
    }

    protected e_2(Parcel in) {
        b0 = in.readInt() != 0;
        x = in.readInt() != 0;
        y = in.readInt();
        z = in.readInt();
        U = in.readInt();
        V = in.readInt();
        W = in.readInt();
        R = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(b0 ? 1 : 0);
        out.writeInt(x ? 1 : 0);
        out.writeInt(y);
        out.writeInt(z);
        out.writeInt(U);
        out.writeInt(V);
        out.writeInt(W);
        out.writeParcelable(R, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            return new e_2(in);
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };
}
