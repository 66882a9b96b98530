// Stand-in for the options of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper,
// not served here), under the names the app calls: what the crop screen makes of the picked image.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The crop options: a fixed aspect ratio (aspectRatioX:aspectRatioY), the largest output size
 * (outputRequestWidth by outputRequestHeight, with the app's outputRequestSizeOptions), where the
 * cropped image goes (outputUri), and whether the result skips making an image (noOutputImage).
 */
public class CropImageOptions implements Parcelable {
    public boolean noOutputImage;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public int outputRequestWidth;
    public int outputRequestHeight;
    public int outputRequestSizeOptions;
    public Uri outputUri;

    public CropImageOptions() {
    }

    /**
     * Checks the options; wrong ones fail at once rather than on the crop screen.
     */
    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("The aspect ratio must be positive");
        }
        if (outputRequestWidth < 0 || outputRequestHeight < 0) {
            throw new IllegalArgumentException("The output size cannot be negative");
        }
    }

    protected CropImageOptions(Parcel in) {
        noOutputImage = in.readInt() != 0;
        fixAspectRatio = in.readInt() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        outputRequestSizeOptions = in.readInt();
        outputUri = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * The parcel holds only these eight fields, in this order, which differs from the library's
     * parcel, so both ends must use this class.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(noOutputImage ? 1 : 0);
        out.writeInt(fixAspectRatio ? 1 : 0);
        out.writeInt(aspectRatioX);
        out.writeInt(aspectRatioY);
        out.writeInt(outputRequestWidth);
        out.writeInt(outputRequestHeight);
        out.writeInt(outputRequestSizeOptions);
        out.writeParcelable(outputUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
