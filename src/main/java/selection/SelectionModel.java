package selection;

/**
 * The selection state of one selectable item.
 */
public final class SelectionModel {
    public final SelectableItem item;

    /**
     * Holds the item itself, not a copy, so changes to the item show here.
     */
    public SelectionModel(SelectableItem item) {
        this.item = item;
    }
}
