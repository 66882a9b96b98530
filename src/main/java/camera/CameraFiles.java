package camera;

import android.content.Context;

import app.logging.LoggerFactory;

import com.lanviren.core.log.Logger;

import java.io.File;
import java.io.IOException;

/**
 * The files the camera writes its photos into: temporary files in the app's cache, under
 * {@link #PHOTOS_DIR}, named {@code TMP_PHOTO_<time>.jpg}, which the file provider shares with the
 * camera app.
 */
public final class CameraFiles {
    public static final Logger logger = LoggerFactory.getLogger(CameraFiles.class);

    /**
     * The cache folder of the photos; the file provider shares it as "photos".
     */
    public static final String PHOTOS_DIR = "photos";

    /**
     * The path of the file made last, where the camera writes the photo it takes.
     */
    public static String photoPath;

    private CameraFiles() {
    }

    /**
     * Makes a new empty image file and remembers its path; null when it cannot be made.
     */
    public static File createImageFile(Context context) {
        File dir = new File(context.getCacheDir(), PHOTOS_DIR);
        try {
            // mkdirs returns false when the folder exists, so it runs only when there is no folder
            // yet.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot make " + dir);
            }
            // createTempFile adds its own random part to the name, so two photos in one
            // millisecond still get separate files.
            File file = File.createTempFile("TMP_PHOTO_" + System.currentTimeMillis(), ".jpg", dir);
            // Static and overwritten by every call: only the latest file's path is kept.
            photoPath = file.getAbsolutePath();
            return file;
        } catch (IOException e) {
            logger.error(e, "The image file was not made");
            // The failure is logged, not thrown, so callers must handle null.
            return null;
        }
    }
}
