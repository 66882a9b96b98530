package wb;

import java.util.Locale;

import model.PickupTimestamp;

/**
 * Writes a map point as the text that route rows show while no street address is known for it.
 */
public class AddressFormatter {

    public String format(PickupTimestamp point) {
        if (point == null) {
            return null;
        }
        // Locale.US keeps a dot as the decimal mark in every locale, e.g. "1.50000, -2.25000".
        return String.format(Locale.US, "%.5f, %.5f", point.latitude, point.longitude);
    }
}
