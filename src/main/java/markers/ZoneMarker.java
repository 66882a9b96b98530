package markers;

import model.ItemState;
import model.Zone;

/**
 * The marker of a zone and the state it is drawn in.
 */
public class ZoneMarker {
    public final Zone zone;
    /**
     * Every new marker starts NORMAL until update changes it.
     */
    public ItemState state = ItemState.NORMAL;

    public ZoneMarker(Zone zone) {
        this.zone = zone;
    }

    public void update(ItemState state) {
        this.state = state;
    }
}
