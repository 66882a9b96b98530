/*
 * Tests Build fields against fixed prefixes and substrings; the first match reports an emulator.
 */
package checkers;

import android.os.Build;

/**
 * Looks at the build properties that emulator images set (generic fingerprints, emulator models,
 * goldfish/ranchu hardware, Genymotion).
 */
public class StaticEmulatorChecker implements EmulatorChecker {

    @Override
    public boolean isEmulator() {
        // String.valueOf turns a null field into the text "null", so none of the string tests
        // below can throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        // Brand and device must both start with "generic" to count. Product must equal "sdk" or
        // "google_sdk" exactly unless it starts with "sdk_", such as "sdk_x86".
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"))
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || product.startsWith("sdk_")
                || "google_sdk".equals(product)
                || "sdk".equals(product);
    }
}
