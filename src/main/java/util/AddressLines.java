package util;

/**
 * The two lines an address is shown in: the first (street and house, or the place's name) and
 * the second (area and city).
 */
public class AddressLines {
    public String primary;
    public String secondary;

    public AddressLines() {
    }

    public AddressLines(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both lines in one text, the empty ones left out.
     */
    public String toText() {
        // An empty second line gives the first line as it is, even when that is null.
        if (secondary == null || secondary.isEmpty()) {
            return primary;
        }
        if (primary == null || primary.isEmpty()) {
            return secondary;
        }
        // For example, "Main St 1" and "Centre" give "Main St 1, Centre".
        return primary + ", " + secondary;
    }
}
