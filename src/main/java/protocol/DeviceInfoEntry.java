package protocol;

/**
 * One entry of the device info sent to the backend: a key and its value.
 */
public final class DeviceInfoEntry {
    public final String key;
    public final String value;

    /**
     * Neither the key nor the value is checked for null here.
     */
    public DeviceInfoEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
