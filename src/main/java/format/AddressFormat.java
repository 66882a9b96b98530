package format;

import locale.LocaleInfo;
import locale.UnitInfo;

/**
 * Formats an address's two lines into one label.
 */
public final class AddressFormat {
    private AddressFormat() {
    }

    /**
     * The lines that are there, joined by ", "; null when neither is.
     */
    public static String format(LocaleInfo localeInfo, UnitInfo unitInfo, String primary, String secondary) {
        // Null and empty lines both count as missing.
        boolean hasPrimary = primary != null && !primary.isEmpty();
        boolean hasSecondary = secondary != null && !secondary.isEmpty();
        if (hasPrimary && hasSecondary) {
            return primary + ", " + secondary;
        }
        // E.g. only "Flat 2" present gives "Flat 2"; neither present gives null.
        return hasPrimary ? primary : hasSecondary ? secondary : null;
    }
}
