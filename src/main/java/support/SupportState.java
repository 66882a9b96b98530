package support;

/**
 * The support screen's view parts. Each method returns the widget that one property of the screen
 * drives.
 */
public interface SupportState {
    ui.ItemListView<?> items();

    /**
     * The title is driven through the same contract as an address line.
     */
    contract.AddressLinePresenter title();
}
