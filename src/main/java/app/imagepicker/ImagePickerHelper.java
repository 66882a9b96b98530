/*
 * Lets the user pick an image from the camera or the gallery, then sends it through a crop screen
 * and hands the cropped result to a listener as an IconDrawable. launchSource starts the camera
 * (request code 1) or the document picker (request code 2). The owning activity has to forward its
 * results to onActivityResult, because this class is not an activity and receives nothing on its
 * own. onActivityResult turns a code 1 or 2 result into a crop request with code 203, and turns a
 * successful 203 result into the listener call. The camera path depends on CameraFiles.photoPath
 * still pointing at the file the capture wrote.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import camera.CameraFiles;

import com.lanviren.core.log.Logger;
import com.lanviren.taxi.passenger.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import imagesource.ImageSource;

import java.util.function.Consumer;

import java.io.File;

import platform.IconDrawable;

import eb.Renderable;

import support.FileUtils;
import support.ViewLogger;

public final class ImagePickerHelper implements ImageSource {

    /**
     * Receives the cropped image; it is only called from the 203 branch of onActivityResult, and a
     * null listener means the result is dropped.
     */
    public Consumer<Renderable<?>> resultListener;
    public final Activity activity;
    public final int maxSize;
    public final boolean fixAspectRatio;

    public ImagePickerHelper(
            Activity activity,
            int maxSize,
            boolean fixAspectRatio,
            int defaultsMask) {
        // Bit 2 of defaultsMask forces the size to 512 and bit 4 forces a fixed ratio; for
        // example, mask 6 gives 512 and true, while mask 0 keeps both arguments.
        int size = (defaultsMask & 2) != 0 ? 512 : maxSize;
        boolean fixRatio = (defaultsMask & 4) != 0 ? true : fixAspectRatio;
        this.activity = activity;
        this.maxSize = size;
        this.fixAspectRatio = fixRatio;
    }

    public ImagePickerHelper(
            Activity activity,
            int maxSize,
            boolean fixAspectRatio) {
        this.activity = activity;
        this.maxSize = maxSize;
        this.fixAspectRatio = fixAspectRatio;
    }

    @Override
    public void launchSource(media.ImageSource.Source source) {
        if (source == media.ImageSource.Source.CAMERA) {
            Activity activity = this.activity;
            Logger logger = CameraFiles.logger;
            PackageManager packageManager = activity.getPackageManager();
            // Without a camera feature, or when createImageFile returns null, the method returns
            // without any toast.
            if (packageManager.hasSystemFeature("android.hardware.camera")) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                ComponentName name = intent.resolveActivity(packageManager);
                if (name != null) {
                    File file = CameraFiles.createImageFile(activity);
                    if (file != null) {
                        // The authority must match the one rebuilt in onActivityResult for request
                        // code 1, so both sides produce the same URI for the photo file.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        intent.putExtra("output", uri);
                        // Flag value 3 combines the read (1) and write (2) URI grant flags, so the
                        // resolved camera app may write the photo into the file.
                        activity.grantUriPermission(name.getPackageName(), uri, 3);
                        activity.startActivityForResult(intent, 1);
                    }
                } else {
                    Toast.makeText(activity, R.string.General_Toast_CameraAppNotFound, Toast.LENGTH_LONG).show();
                }
            }
        } else if (source == media.ImageSource.Source.GALLERY) {
            Activity activity = this.activity;
            Logger logger = CameraFiles.logger;
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            ComponentName name = intent.resolveActivity(activity.getPackageManager());
            // From Android 11 the resolution may fail because of package visibility, so the start is still tried.
            if (name == null && Build.VERSION.SDK_INT < 30) {
                Toast.makeText(activity, R.string.General_Toast_GalleryAppNotFound, Toast.LENGTH_LONG).show();
            } else {
                try {
                    activity.startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.General_Toast_GalleryAppNotFound, Toast.LENGTH_LONG).show();
                    logger.error(e,
                            "Error occurred when capturing image from gallery: ActivityNotFoundException resolveActivity = "
                            + name);
                }
            }
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Activity activity = this.activity;
        boolean fixAspectRatio = this.fixAspectRatio;
        int maxSize = this.maxSize;
        Logger logger = CameraFiles.logger;
        IconDrawable result = null;
        // Cancellation is silent and any other code than RESULT_OK is reported.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode != Activity.RESULT_CANCELED) {
                // 203 is the request code used for the crop screen at the end of this method, and
                // its error details arrive in the CROP_IMAGE_EXTRA_RESULT parcelable.
                if (requestCode == 203) {
                    CropImage.ActivityResult cropResult = intent == null
                            ? null
                            : (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    if (cropResult != null) {
                        logger.error(cropResult.getError(), "Error on crop image");
                    } else {
                        logger.error(new RuntimeException(
                                "Error on crop image. activityResult is null. resultCode = " + resultCode));
                    }
                } else {
                    logger.error(new RuntimeException("Error on crop image. resultCode = " + resultCode));
                }
            }
        } else if (requestCode != 1 && requestCode != 2) {
            // A successful crop carries both the source URI given to the crop screen and the URI
            // of the cropped output.
            if (requestCode == 203 && intent != null) {
                CropImage.ActivityResult cropResult = (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                Uri originalUri = cropResult.getOriginalUri();
                Logger viewLogger = ViewLogger.logger;
                // The source URI is passed to FileUtils.deleteTempFile twice: once with the camera
                // photo prefix and once with the cache directory path.
                FileUtils.deleteTempFile(activity, originalUri, "fileprovider/photos/TMP_PHOTO_");
                FileUtils.deleteTempFile(activity, originalUri, activity.getCacheDir().getPath());
                Uri croppedUri = cropResult.getUri();
                // The application context is used so the drawable does not hold on to the
                // activity.
                result = new IconDrawable(activity.getApplicationContext(), croppedUri, true);
            }
        } else {
            Uri uri;
            // The camera returns no data URI when an output extra was set, so the URI is rebuilt
            // from the saved photo path.
            if (requestCode == 1) {
                String authority = activity.getPackageName() + ".fileprovider";
                File file = new File(CameraFiles.photoPath);
                uri = FileProvider.getUriForFile(activity, authority, file);
            } else if (requestCode == 2) {
                // A gallery result carries the picked document URI in its data; a null intent
                // leaves uri null, and then no crop starts.
                uri = intent != null ? intent.getData() : null;
            } else {
                uri = null;
            }
            if (uri != null) {
                CropImageOptions options = new CropImageOptions();
                options.noOutputImage = false;
                // A fixed ratio means a 1:1 square crop.
                if (fixAspectRatio) {
                    options.aspectRatioX = 1;
                    options.aspectRatioY = 1;
                    options.fixAspectRatio = true;
                }
                if (maxSize > 0 && maxSize > 0) {
                    // Width and height are both set to maxSize; for example, with the mask's
                    // default the crop is asked for 512 by 512. A maxSize of 0 or less leaves the
                    // output size unset.
                    options.outputRequestWidth = maxSize;
                    options.outputRequestHeight = maxSize;
                    options.outputRequestSizeOptions = 3;
                }
                // If no file can be created, outputUri keeps the CropImageOptions default.
                File file = CameraFiles.createImageFile(activity);
                if (file != null) {
                    options.outputUri = Uri.fromFile(file);
                }
                options.validate();
                options.validate();
                // The source and options go inside a Bundle stored under CROP_IMAGE_EXTRA_BUNDLE,
                // which is the layout CropImageActivity reads. Code 203 routes its answer back to
                // the crop branch above.
                Intent cropIntent = new Intent();
                cropIntent.setClass(activity, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                activity.startActivityForResult(cropIntent, 203);
            }
        }
        // Camera and gallery results only start the crop, so the listener fires once per
        // successful crop.
        if (result != null) {
            Consumer consumer = this.resultListener;
            if (consumer != null) {
                consumer.accept(result);
            }
        }
    }

    @Override
    public void setResultListener(Consumer consumer) {
        this.resultListener = consumer;
    }
}
