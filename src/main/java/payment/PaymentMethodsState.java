package payment;

/**
 * The payment-methods screen's view parts. Each method returns the widget that one property of the
 * screen drives.
 */
public interface PaymentMethodsState {
    contract.AddressLinePresenter selected();

    contract.CollapseAnimatorView loading();

    contract.AddressLinePresenter title();

    /**
     * The list widget of methods; the type of its items is left open.
     */
    ui.ItemListView<?> items();
}
