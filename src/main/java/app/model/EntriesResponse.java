package app.model;

import java.util.List;

/**
 * A backend answer with a list of entries; {@code items} may be null.
 */
public final class EntriesResponse {
    /**
     * May be null, so check it before reading entries; the list passed in is kept itself.
     */
    public final List<Object> items;

    public EntriesResponse(List<Object> items) {
        this.items = items;
    }
}
