package sorting;

/**
 * Sorts a list of pickup choices: its marker item always goes last.
 */
public final class ItemSorter {
    public final SortMarker marker;

    /**
     * The marker given here is the one item that goes last.
     */
    public ItemSorter(SortMarker marker) {
        this.marker = marker;
    }
}
