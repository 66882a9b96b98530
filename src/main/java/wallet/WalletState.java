package wallet;

/**
 * The wallet screen's view parts. Each method returns the widget that one property of the screen
 * drives.
 */
public interface WalletState {
    ui.ItemListView<?> history();

    /**
     * The part shown or hidden while the wallet data loads.
     */
    contract.CollapseAnimatorView loading();

    contract.AddressLinePresenter error();

    contract.AddressLinePresenter balance();
}
