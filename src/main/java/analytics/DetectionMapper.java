package analytics;

import io.reactivex.functions.Function;

import protocol.DeviceInfoEntry;

/**
 * Turns the root check's answer into its device info entry.
 */
public final class DetectionMapper {
    /**
     * Gives "true" or "false"; a null answer gives "null".
     */
    public static final Function<Boolean, DeviceInfoEntry> RESULT = rooted -> new DeviceInfoEntry("ANDROID_IS_ROOTED", String.valueOf(rooted));

    private DetectionMapper() {
    }
}
