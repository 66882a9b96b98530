package domain;

/**
 * A place with its full details: id, name, address text and location.
 */
public final class PlaceDetails {
    public final String id;
    public final String name;
    public final String address;
    public final Location location;

    /**
     * No field is checked; all are stored exactly as given.
     */
    public PlaceDetails(String id, String name, String address, Location location) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.location = location;
    }
}
