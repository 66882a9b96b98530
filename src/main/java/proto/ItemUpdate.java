package proto;

import java.util.List;

import model.Attribute;
import model.ItemId;

/**
 * An update of an item's marker: the item, the marker's id and data, and its attributes (may be
 * null).
 */
public class ItemUpdate {
    public final ItemId itemId;
    public final ItemId markerId;
    public final Object markerData;
    /**
     * May be null, so check it before walking it.
     */
    public final List<Attribute> attributes;

    public ItemUpdate(ItemId itemId, ItemId markerId, Object markerData, List<Attribute> attributes) {
        this.itemId = itemId;
        this.markerId = markerId;
        this.markerData = markerData;
        this.attributes = attributes;
    }
}
