package util;

import domain.Location;

import geo.GeoPoint;
import geo.PlaceKind;

import java.util.Locale;

import model.Address;

/**
 * Formats a point into the lines it is shown in.
 */
public class AddressFormat {
    /**
     * How much of the address is shown.
     */
    public enum Level {
        /** Both lines. */
        Complete
    }

    /**
     * Fills the lines for the point and gives them: the first line is the name when the name is
     * preferred and given, else the address's first line, else the position's coordinates; the
     * second line is the address's second line when asked for and the level is complete.
     */
    public AddressLines format(AddressLines lines, PlaceKind kind, GeoPoint point, String name, Location position,
            boolean preferName, boolean withSecondLine, Level level) {
        Address address = point.address();
        // The name wins only when it is preferred and not null. An address without a first line
        // falls back to the coordinates.
        if (preferName && name != null) {
            lines.primary = name;
        } else if (address != null && address.primary != null) {
            lines.primary = address.primary;
        } else if (position != null) {
            // Five decimals in the US locale, so the decimal separator is always a dot. For
            // example, 52.5 and 13.4 give "52.50000, 13.40000".
            lines.primary = String.format(Locale.US, "%.5f, %.5f", position.latitude, position.longitude);
        }
        // Unless all three conditions hold, the second line keeps whatever it held.
        if (withSecondLine && level == Level.Complete && address != null) {
            lines.secondary = address.secondary;
        }
        return lines;
    }
}
