package funcs;

import java.util.function.Function;

import model.Wallet;
import model.WalletSource;

import wallet.WalletDebt;

/**
 * Functions over the user's wallets.
 */
public final class WalletFunctions {

    /**
     * The wallet in debt (the first one with a negative balance), to pay into; null when none is.
     */
    public static final Function<Object, Object> SOURCE = debt -> {
        for (Wallet wallet : ((WalletDebt) debt).wallets) {
            // Wallets with a null balance or amount are skipped, and zero is not debt. The first
            // negative wallet in list order wins.
            if (wallet.balance != null && wallet.balance.amount != null && wallet.balance.amount < 0L) {
                return new WalletSource(wallet);
            }
        }
        return null;
    };

    private WalletFunctions() {
    }
}
