package route;

/**
 * Holds one item of a {@link StopList}; the list's listeners are told about the holder, whose item
 * may be replaced.
 */
public class ItemHolder {
    public Object item;

    /**
     * Whether the row tells where the point is relative to the user rather than a fixed address.
     */
    public boolean relativeAddress;

    public boolean showsRelativeAddress() {
        return relativeAddress;
    }

    public ItemHolder(Object item) {
        this.item = item;
    }
}
