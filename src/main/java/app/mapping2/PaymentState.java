package app.mapping2;

/**
 * The payment screen's view parts: amounts, date, card, timer and status lines. Each method
 * returns the widget that one property of the screen drives.
 */
public interface PaymentState {
    contract.AddressLinePresenter total();

    contract.AddressLinePresenter date();

    contract.ImageContract card();

    contract.AddressLinePresenter amount();

    contract.AddressLinePresenter count();

    contract.AddressLinePresenter timer();

    contract.AddressLinePresenter status();
}
