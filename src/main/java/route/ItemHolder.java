package route;

/**
 * Holds one item of a {@link StopList}; the list's listeners are told about the holder, whose item
 * may be replaced.
 */
public class ItemHolder {
    public Object item;

    public ItemHolder(Object item) {
        this.item = item;
    }
}
