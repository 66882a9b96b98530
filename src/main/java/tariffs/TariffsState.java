package tariffs;

/**
 * The tariffs screen's view parts. Each method returns the widget that one property of the screen
 * drives.
 */
public interface TariffsState {
    ui.ItemListView<?> items();

    /**
     * Loading, error and list each have their own part, so the screen can show any one of them.
     */
    contract.CollapseAnimatorView loading();

    contract.AddressLinePresenter error();

    contract.AddressLinePresenter title();
}
