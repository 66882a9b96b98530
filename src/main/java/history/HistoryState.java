package history;

/**
 * The trip-history screen's view parts. Each method returns the widget that one property of the
 * screen drives.
 */
public interface HistoryState {
    /**
     * The item list; its row type is left open here.
     */
    ui.ItemListView<?> items();

    contract.CollapseAnimatorView loading();

    contract.AddressLinePresenter title();
}
