package predicates;

import java.util.Collection;

import io.reactivex.functions.Predicate;

import model.Wallet;

/**
 * Filters of the wallet screen's loaded data.
 */
public final class Filters {
    /**
     * Passes wallets of which one has a default tip.
     */
    public static final Predicate<Collection<Wallet>> TIP_FILTER = wallets -> {
        // An empty collection fails the filter, and a null tip counts as none.
        for (Wallet wallet : wallets) {
            if (wallet.tip != null) {
                return true;
            }
        }
        return false;
    };

    private Filters() {
    }
}
