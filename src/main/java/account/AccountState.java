package account;

/**
 * The account screen's view parts. Each method returns the widget that one property of the screen
 * drives.
 */
public interface AccountState {
    /**
     * Phone and identity use the same line widget type as an address.
     */
    contract.AddressLinePresenter phone();

    contract.ImageContract avatar();

    contract.AddressLinePresenter identity();
}
