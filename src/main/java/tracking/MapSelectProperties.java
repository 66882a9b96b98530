package tracking;

/**
 * The analytics properties of leaving the pick-on-map screen: whether the point was confirmed, and
 * the index of the stop.
 */
public final class MapSelectProperties {
    public final boolean confirmed;
    public final int index;

    /**
     * Both values are kept as given; nothing is checked.
     */
    public MapSelectProperties(boolean confirmed, int index) {
        this.confirmed = confirmed;
        this.index = index;
    }
}
