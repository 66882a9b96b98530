// Stand-in for the crop screen of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper,
// not served here). It crops without asking: the largest centred part of the picked image with the
// options' aspect ratio, scaled to fit the largest output size.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image of "CROP_IMAGE_EXTRA_SOURCE" with the options of "CROP_IMAGE_EXTRA_OPTIONS"
 * (both in "CROP_IMAGE_EXTRA_BUNDLE"), writes it as a JPEG to the options' output (or a cache
 * file) and finishes with the result in "CROP_IMAGE_EXTRA_RESULT": RESULT_OK, or 204 with the
 * error when the image cannot be read or written.
 */
public class CropImageActivity extends Activity {
    public static final int RESULT_ERROR = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Intent result = new Intent();
        try {
            Uri output = options.outputUri != null ? options.outputUri : Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
            Bitmap cropped = crop(read(source), options);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // This stub always writes a JPEG at quality 90 and ignores the options' output
                // format and quality. Those are the library's defaults, so only options that
                // change them behave differently.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(source, output, null));
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(source, null, e));
            setResult(RESULT_ERROR, result);
        }
        finish();
    }

    private Bitmap read(Uri source) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot read the image " + source);
            }
            return bitmap;
        }
    }

    /**
     * The largest centred part with the aspect ratio (when fixed), scaled down to fit the largest
     * output size (when given).
     */
    public static Bitmap crop(Bitmap image, CropImageOptions options) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (options.fixAspectRatio) {
            if (width * options.aspectRatioY > height * options.aspectRatioX) {
                width = height * options.aspectRatioX / options.aspectRatioY;
            } else {
                height = width * options.aspectRatioY / options.aspectRatioX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        if (options.outputRequestWidth > 0 && options.outputRequestHeight > 0 && (width > options.outputRequestWidth || height > options.outputRequestHeight)) {
            float scale = Math.min((float) options.outputRequestWidth / width, (float) options.outputRequestHeight / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        return cropped;
    }
}
