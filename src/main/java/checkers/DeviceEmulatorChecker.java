/*
 * Asks the package manager about each listed package in order and reports an emulator at the first
 * one that is installed; if none is installed, the answer is false.
 */
package checkers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Looks for the apps that emulators for desktops install (BlueStacks, Nox, Genymotion and the
 * like).
 */
public class DeviceEmulatorChecker implements EmulatorChecker {
    public static final String[] PACKAGES = {
        "com.bluestacks.appmart",
        "com.bluestacks.home",
        "com.bignox.app",
        "com.vphone.launcher",
        "com.genymotion.superuser",
        "com.microvirt.launcher",
    };

    public final Context context;

    public DeviceEmulatorChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEmulator() {
        PackageManager packageManager = context.getPackageManager();
        for (String name : PACKAGES) {
            try {
                // This call throws NameNotFoundException for an absent package, so reaching the
                // return means the package exists; the catch just moves on to the next name.
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
