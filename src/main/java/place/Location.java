package place;

/**
 * A pickup point offered for the order, in the region it belongs to.
 */
public class Location {
    public final String regionId;

    public Location(String regionId) {
        // The region id is kept as given; a null is not rejected.
        this.regionId = regionId;
    }
}
