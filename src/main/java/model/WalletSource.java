package model;

/**
 * A wallet as something the user can pay with or pay into: its id, name and balance.
 */
public class WalletSource extends zd.Product {

    public WalletSource(Wallet wallet) {
        // Passes on the wallet's id, name and balance; the tip is not passed on.
        super(wallet.id, wallet.name, wallet.balance);
    }
}
