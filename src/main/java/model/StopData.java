package model;

/**
 * What one row of the stop list shows: the stop's holder in the trip's list, and whether the row
 * offers to delete it.
 */
public class StopData {
    public final route.ItemHolder stop;
    /**
     * When this is false, the row offers no delete button.
     */
    public final boolean showDeleteButton;

    public StopData(route.ItemHolder stop, boolean showDeleteButton) {
        this.stop = stop;
        this.showDeleteButton = showDeleteButton;
    }
}
