/*
 * Reports an emulator when the telephony service's network operator name matches "android" in any
 * letter case, so "Android" and "ANDROID" both count.
 */
package checkers;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Asks the telephony service: emulators report the network operator "Android".
 */
public class ContextEmulatorChecker implements EmulatorChecker {
    public final Context context;

    public ContextEmulatorChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEmulator() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives false instead of failing.
        return telephony != null && "android".equalsIgnoreCase(telephony.getNetworkOperatorName());
    }
}
