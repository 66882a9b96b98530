package app.mapping2;

/**
 * The payment screen's view parts: title, amounts, fee, date, card, timer and status lines, the
 * list of ways to pay, the switches and the sheet. Each method
 * returns the widget that one property of the screen drives.
 */
public interface PaymentState extends app.views.HasBottomBar {
    /**
     * All the text lines share one contract type, so returning the wrong widget still compiles.
     */
    contract.AddressLinePresenter title();

    contract.AddressLinePresenter subtitle();

    contract.AddressLinePresenter fee();

    /**
     * The list of ways to pay.
     */
    ui.ItemListView<?> selection();

    /**
     * Has the same type as balance(), so the two are told apart only by method.
     */
    contract.SwitchContract toggle();

    /**
     * The sheet that holds the payment.
     */
    contract.CollapseAnimatorView sheet();

    /**
     * The switch that pays from the wallet's balance.
     */
    contract.SwitchContract balance();

    contract.AddressLinePresenter total();

    contract.AddressLinePresenter date();

    /**
     * An image, unlike the text lines around it.
     */
    contract.ImageContract card();

    contract.AddressLinePresenter amount();

    contract.AddressLinePresenter count();

    contract.AddressLinePresenter timer();

    contract.AddressLinePresenter status();
}
