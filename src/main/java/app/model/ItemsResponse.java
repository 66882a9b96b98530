package app.model;

import java.util.List;

/**
 * A backend answer with a list of items; {@code items} may be null.
 */
public final class ItemsResponse {
    /**
     * May be null, so check it before reading items; the list passed in is kept itself.
     */
    public final List<Object> items;

    public ItemsResponse(List<Object> items) {
        this.items = items;
    }
}
