package merchants;

import model.Wallet;

/**
 * A company where the user can open a wallet: its id, name and the wallet that creating one there
 * makes.
 */
public class Merchant {
    public final String id;
    public final String name;
    public final Wallet wallet;

    /**
     * All fields are final; a changed merchant needs a new instance.
     */
    public Merchant(String id, String name, Wallet wallet) {
        this.id = id;
        this.name = name;
        this.wallet = wallet;
    }
}
