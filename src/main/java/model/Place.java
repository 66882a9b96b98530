package model;

/**
 * A place the user saved: its id on the backend, the name the user gave it and where it is.
 */
public class Place {
    public final int id;
    public final String name;
    public final PlaceLocation location;

    public Place(int id, String name, PlaceLocation location) {
        this.id = id;
        this.name = name;
        this.location = location;
    }

    /**
     * The name to show: the user's name for the place, else the first line of its address.
     */
    public String displayName() {
        // A name made only of spaces counts as missing, so the first line of the address is used
        // instead.
        if (name != null && !name.trim().isEmpty()) {
            return name;
        }
        Address address = location != null ? location.address : null;
        // Returns null when the place has no location or its location has no address.
        return address != null ? address.primary : null;
    }
}
