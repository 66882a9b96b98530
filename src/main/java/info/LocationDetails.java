package info;

/**
 * What is known about a location: its address text.
 */
public class LocationDetails {
    /**
     * The address text as given; the constructor does not check it.
     */
    public final String address;

    public LocationDetails(String address) {
        this.address = address;
    }
}
