package wallet;

import java.util.ArrayList;
import java.util.List;

import model.Money;
import model.Wallet;

/**
 * The balances of the user's wallets, in which a negative amount is a debt.
 */
public class WalletDebt {
    public final List<Wallet> wallets;
    public final List<Money> entries = new ArrayList<>();

    public WalletDebt(List<Wallet> wallets) {
        this.wallets = wallets;
        // Wallets without a balance are skipped, so entries can be shorter than wallets and their
        // indices need not match.
        for (Wallet wallet : wallets) {
            if (wallet.balance != null) {
                entries.add(wallet.balance);
            }
        }
    }
}
