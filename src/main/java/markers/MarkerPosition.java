package markers;

import model.ItemId;

/**
 * Where the marker of an item is: the item's id and the marker's data.
 */
public class MarkerPosition {
    public final ItemId id;
    /**
     * Untyped; what it holds is up to whoever makes the marker.
     */
    public final Object data;

    public MarkerPosition(ItemId id, Object data) {
        this.id = id;
        this.data = data;
    }
}
