package analytics;

import io.reactivex.functions.Function;

import protocol.DeviceInfoEntry;

/**
 * Turns the emulator check's answer into its device info entry.
 */
public final class EmulatorMapper {
    /**
     * Gives "true" or "false"; a null answer becomes "null".
     */
    public static final Function<Boolean, DeviceInfoEntry> RESULT = emulator -> new DeviceInfoEntry("ANDROID_IS_EMULATOR", String.valueOf(emulator));

    private EmulatorMapper() {
    }
}
