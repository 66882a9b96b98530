package ordering;

/**
 * The order form's view parts. Each method returns the widget that one property of the screen
 * drives.
 */
public interface OrderFormState {
    /**
     * Text parts use address-line widgets whatever they hold.
     */
    contract.AddressLinePresenter tariff();

    contract.AddressLinePresenter payment();

    contract.AddressLinePresenter price();

    /**
     * This is the only part that takes taps.
     */
    contract.ButtonContract button();

    contract.CollapseAnimatorView loading();

    contract.AddressLinePresenter error();

    contract.AddressLinePresenter options();

    contract.AddressLinePresenter pickup();

    contract.AddressLinePresenter destination();

    contract.AddressLinePresenter comment();
}
