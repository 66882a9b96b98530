package diff;

import items.ListItem;

/**
 * A list row model that a list diff compares with the row it replaces. As a {@link ListItem} it
 * is compared through these same tests, and its row type is its view type.
 */
@SuppressWarnings("rawtypes")
public interface DiffItem extends ListItem {
    /**
     * Whether the other row shows the same thing (its content may differ).
     */
    boolean isSameItem(DiffItem item);

    /**
     * Whether the other row, the same item, shows the same content.
     */
    boolean isSameContent(DiffItem item);

    /**
     * What changed, for a partial rebind; null for a full rebind.
     */
    default Object getPayload() {
        return null;
    }

    /**
     * The row type; null when the list has one.
     */
    default Object viewType() {
        return null;
    }

    @Override
    default Object type() {
        // The list item's type is the view type, so code working on plain list items sees the row
        // type.
        return viewType();
    }

    @Override
    default boolean isSameItem(ListItem other) {
        // A list item that is not a DiffItem never counts as the same item, nor as having the same
        // content.
        return other instanceof DiffItem && isSameItem((DiffItem) other);
    }

    @Override
    default boolean hasSameContent(ListItem other) {
        return other instanceof DiffItem && isSameContent((DiffItem) other);
    }
}
