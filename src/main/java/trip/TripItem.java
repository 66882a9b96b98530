package trip;

/**
 * An item of a trip's information, with its data.
 */
public class TripItem {
    public final Object data;

    /**
     * The data is kept as given and may be of any type.
     */
    public TripItem(Object data) {
        this.data = data;
    }
}
