package mappers;

import java.util.Collection;
import java.util.List;

import app.model.PaymentMethod;

import io.reactivex.functions.Function;

import model.Wallet;

/**
 * Maps the wallet screen's loaded data.
 */
public final class ResultMappers {
    /**
     * Whether the user has a payment method.
     */
    public static final Function<List<PaymentMethod>, Boolean> PAYMENTS_MAPPER = methods -> !methods.isEmpty();

    /**
     * The default tip of the first wallet that has one.
     */
    public static final Function<Collection<Wallet>, Double> TIP_MAPPER = wallets -> {
        for (Wallet wallet : wallets) {
            if (wallet.tip != null) {
                return wallet.tip;
            }
        }
        return 0.0;
    };

    private ResultMappers() {
    }
}
