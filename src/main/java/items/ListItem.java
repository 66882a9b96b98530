package items;

/**
 * An item of a list that is shown through a recycled list: its row type and how it compares to
 * the items of the next list, so that only changed rows are redrawn.
 */
public interface ListItem<V, D> {
    /**
     * The row type the recycled list makes the item's row for.
     */
    Object type();

    /**
     * Whether the other item stands for the same thing (its row may move).
     */
    boolean isSameItem(ListItem other);

    /**
     * Whether the other item shows the same content (its row need not be redrawn).
     */
    boolean hasSameContent(ListItem other);

    /**
     * Fills the row that shows the item; a row of an item that does not fill it stays as made.
     */
    default void bind(V row) {
    }
}
