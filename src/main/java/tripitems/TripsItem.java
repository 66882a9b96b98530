package tripitems;

/**
 * A row of the trips list: a section's header (its title) or a trip's card (the trip and where
 * it sits: its section's position among those shown and its own position in the section).
 */
public final class TripsItem {
    /**
     * The kinds of rows, in the order of the list's view types.
     */
    public enum ItemType {
        /**
         * Keep this order: it follows the list's view types.
         */
        CARD,
        HEADER
    }

    public final ItemType type;
    /**
     * The trip for a card, the title for a header; readers cast it by type.
     */
    public final Object value;
    public final int section;
    public final int position;

    public TripsItem(ItemType type, Object value, int section, int position) {
        this.type = type;
        this.value = value;
        this.section = section;
        this.position = position;
    }
}
