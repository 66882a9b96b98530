package checkers;

import android.content.Context;

import java.io.File;

/**
 * Looks for the files that emulator images carry (qemu pipes and properties); file access, so it
 * runs in the background.
 */
public class BackgroundEmulatorChecker implements EmulatorChecker {
    /**
     * Any one of these paths existing is enough to report an emulator.
     */
    public static final String[] FILES = {
        "/dev/socket/qemud",
        "/dev/qemu_pipe",
        "/dev/goldfish_pipe",
        "/system/lib/libc_malloc_debug_qemu.so",
        "/sys/qemu_trace",
        "/system/bin/qemu-props",
    };

    public final Context context;

    public BackgroundEmulatorChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEmulator() {
        // Stops at the first file found. Each File.exists call reads the file system, so keep it
        // off the main thread.
        for (String path : FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
