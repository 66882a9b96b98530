package labels;

/**
 * A value with its unit, such as "5" "min".
 */
public class ValueLabel {
    public final String value;
    public final String unit;

    /**
     * Kept as two strings, e.g. "5" and "min", and not joined here.
     */
    public ValueLabel(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
