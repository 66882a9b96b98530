package orderdetails;

/**
 * The order-details screen's view parts. Each method returns the widget that one property of the
 * screen drives.
 */
public interface OrderDetailsState {
    /**
     * Text parts use address-line widgets even when they hold no address.
     */
    contract.AddressLinePresenter route();

    contract.AddressLinePresenter driver();

    contract.AddressLinePresenter status();

    contract.AddressLinePresenter car();

    /**
     * Loading is shown by a collapsible view, not by a text line.
     */
    contract.CollapseAnimatorView loading();

    contract.AddressLinePresenter error();

    contract.AddressLinePresenter title();

    contract.AddressLinePresenter subtitle();

    contract.AddressLinePresenter price();
}
