package addresses;

/**
 * The saved-addresses screen's view parts. Each method returns the widget that one property of the
 * screen drives.
 */
public interface AddressesState {
    ui.ItemListView<?> items();

    /**
     * The loading indicator the screen shows while addresses load.
     */
    contract.CollapseAnimatorView loading();

    contract.AddressLinePresenter title();
}
