package mappers;

import java.util.Collection;

import io.reactivex.functions.Function;

import model.Wallet;

/**
 * Maps the wallet screen's loaded data.
 */
public final class ResultMappers {
    /**
     * The default tip of the first wallet that has one.
     */
    public static final Function<Collection<Wallet>, Double> TIP_MAPPER = wallets -> {
        // The collection's iteration order decides which wallet's tip wins.
        for (Wallet wallet : wallets) {
            if (wallet.tip != null) {
                return wallet.tip;
            }
        }
        // No wallets, or none with a tip, gives zero.
        return 0.0;
    };

    private ResultMappers() {
    }
}
