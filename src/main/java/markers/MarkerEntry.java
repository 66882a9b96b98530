package markers;

import java.util.List;

import model.Attribute;
import model.ItemId;

/**
 * The marker of an item: its position and attributes.
 */
public class MarkerEntry {
    public final ItemId itemId;
    /**
     * Position and attributes can be replaced in place; the item's id cannot.
     */
    public MarkerPosition position;
    public List<Attribute> attributes;

    public MarkerEntry(ItemId itemId, MarkerPosition position, List<Attribute> attributes) {
        this.itemId = itemId;
        this.position = position;
        this.attributes = attributes;
    }
}
