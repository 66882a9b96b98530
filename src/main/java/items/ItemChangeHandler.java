package items;

/**
 * Told of the items that were added to a list and removed from it.
 */
public interface ItemChangeHandler {
    /**
     * Called with the item a list gained; onRemoved is its counterpart.
     */
    void onAdded(ItemChange change);

    void onRemoved(ItemChange change);
}
