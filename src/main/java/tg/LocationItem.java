package tg;

import ce.TimeSource;

import model.PickupTimestamp;

import wa.MapController;

import wb.AddressFormatter;

/**
 * A route point taken from the map: the pickup where the map's centre (or the user) is.
 */
public class LocationItem extends RouteItem {
    public final RouteStack stack;
    public final MapController mapController;
    public final TimeSource timeSource;
    public final AddressFormatter formatter;

    public LocationItem(RouteStack stack, MapController mapController, TimeSource timeSource, AddressFormatter formatter) {
        // Starts with no point and no address, not relative, until setLocation is called.
        super(null, null, false);
        this.stack = stack;
        this.mapController = mapController;
        this.timeSource = timeSource;
        this.formatter = formatter;
    }

    /**
     * Puts the point at {@code point}; {@code relative} when the point is the user's own location.
     */
    public void setLocation(PickupTimestamp point, boolean relative) {
        this.point = point;
        // The address text is formatted from the new point, so the row's text follows the point.
        this.address = formatter.format(point);
        // Pass true only for the user's own location; any other point shows a fixed address.
        this.relative = relative;
    }
}
