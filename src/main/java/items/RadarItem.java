package items;

import model.ItemId;
import model.ItemState;

/**
 * An item shown on the radar and its state.
 */
public class RadarItem {
    public final ItemId id;
    /**
     * Not final: the state is changed in place while the id stays fixed.
     */
    public ItemState state;

    public RadarItem(ItemId id, ItemState state) {
        this.id = id;
        this.state = state;
    }
}
