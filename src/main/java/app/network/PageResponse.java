package app.network;

import java.util.List;

/**
 * One page of a list that the server answers with; {@code items} is null when it sent none.
 */
public class PageResponse {
    /**
     * Null when the server sent none, so check it before reading the page's entries.
     */
    public final List<Item> items;

    public PageResponse(List<Item> items) {
        this.items = items;
    }

    /** One entry of the page. */
    public static class Item {
    }
}
