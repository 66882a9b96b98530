/*
 * Tries three checks in order (build tags, file paths, installed packages) and returns true at the
 * first sign found; only the last check needs the context.
 */
package rootcheck;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Looks for signs of a rooted device: test-keys builds, su binaries and root manager apps. Reads
 * files, so call it off the main thread.
 */
public class RootScanner {
    public static final String[] SU_PATHS = {
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/sd/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/su/bin/su",
    };
    public static final String[] ROOT_PACKAGES = {
        "com.topjohnwu.magisk",
        "eu.chainfire.supersu",
        "com.noshufou.android.su",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
    };

    public final Context context;

    public RootScanner(Context context) {
        this.context = context;
    }

    public boolean isRooted() {
        String tags = Build.TAGS;
        // A null tag string skips this check instead of failing.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // One existing path is enough; the file is only checked for existence, never opened or
            // run.
            if (new File(path).exists()) {
                return true;
            }
        }
        PackageManager packageManager = context.getPackageManager();
        for (String name : ROOT_PACKAGES) {
            try {
                // A successful lookup means the package is installed; NameNotFoundException moves
                // on to the next name.
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        // Reached only when every check came up empty.
        return false;
    }
}
