package model;

/**
 * A place shown on the map with its name.
 */
public class PlaceInfo {
    public final String name;
    public final domain.Location location;

    /**
     * The name and location are stored unchanged; nothing here rejects null.
     */
    public PlaceInfo(String name, domain.Location location) {
        this.name = name;
        this.location = location;
    }
}
