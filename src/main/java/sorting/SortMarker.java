package sorting;

/**
 * The item that marks the end of a sorted list of pickup choices; it stands for no pickup item.
 */
public final class SortMarker extends SortItem {
    public SortMarker() {
        // Passes no pickup item, so the marker has no priority of its own.
        super(null);
    }
}
