package summary;

/**
 * The order-summary screen's view parts. Each method returns the widget that one property of the
 * screen drives.
 */
public interface SummaryState {
    /**
     * The list of summary rows; its item type is left open.
     */
    ui.ItemListView<?> items();
}
