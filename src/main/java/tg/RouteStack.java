package tg;

import bb.Model;

import model.PickupTimestamp;
import model.Place;

import vh.PickupSettings;

import wb.AddressFormatter;

/**
 * The route that the home screen puts together before an order: its default pickup is where the
 * user was last seen (or the region's default point), and destinations come from places.
 */
public class RouteStack extends ItemStack {
    public final AddressFormatter formatter;
    public final Model model;

    public RouteStack(AddressFormatter formatter, Model model) {
        this.formatter = formatter;
        this.model = model;
    }

    /**
     * The pickup at the user's last known location, or at the region's default point.
     */
    public RouteItem defaultItem() {
        PickupTimestamp point = model.lastLocation;
        // Relative only when the last location is used; the region's default point shows as a
        // fixed address.
        boolean relative = point != null;
        // With neither a last location nor pickup settings the point stays null and is still
        // passed to the formatter.
        if (point == null && model.pickupSettings != null) {
            point = ((PickupSettings) model.pickupSettings).defaultLocation;
        }
        return new RouteItem(point, formatter.format(point), relative);
    }

    /**
     * The route point of a place.
     */
    public RouteItem itemFor(Place place) {
        PickupTimestamp point = null;
        if (place.location != null && place.location.point != null) {
            // Only latitude and longitude come from the place; the other two arguments are zero.
            point = new PickupTimestamp(place.location.point.latitude, place.location.point.longitude, 0f, 0L);
        }
        // A place without a location still gives an item, with a null point.
        return new RouteItem(point, place.displayName(), false);
    }
}
