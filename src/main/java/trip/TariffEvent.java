package trip;

import java.util.Collection;

/**
 * What a page chose for the order: the items (tariffs or products) to place it with.
 */
public class TariffEvent {
    public final Collection<?> items;

    public TariffEvent(Collection<?> items) {
        this.items = items;
    }

    /**
     * Returns the collection it was given, not a copy.
     */
    public Collection<?> getItems() {
        return items;
    }
}
