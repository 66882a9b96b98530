package app.delivery;

/**
 * The address list a sub-screen offers; {@code selectedAddress} is the one the user picked, null
 * until then.
 */
public class AddressListPresenter {
    /**
     * Untyped, so readers cast it to the address type they expect.
     */
    public Object selectedAddress;
}
