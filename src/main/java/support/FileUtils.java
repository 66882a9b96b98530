package support;

import android.content.Context;
import android.net.Uri;

import camera.CameraFiles;

import java.io.File;

/**
 * Helpers for the app's temporary files.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Deletes the temporary file that the address points to when the address contains the marker
     * (the file provider's photo path, or the cache folder's path); other addresses are left.
     */
    public static void deleteTempFile(Context context, Uri uri, String marker) {
        if (uri == null || !uri.toString().contains(marker)) {
            return;
        }
        // A file: address names the file directly; any other address is mapped by its last segment
        // into the cache's photos folder.
        File file = "file".equals(uri.getScheme())
                ? new File(uri.getPath())
                : new File(new File(context.getCacheDir(), CameraFiles.PHOTOS_DIR), uri.getLastPathSegment());
        // A missing file is not an error; only a failed delete of an existing file is logged.
        if (file.exists() && !file.delete()) {
            CameraFiles.logger.warn("The temporary file " + file + " was not deleted");
        }
    }
}
