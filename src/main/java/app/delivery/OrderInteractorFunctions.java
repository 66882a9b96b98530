package app.delivery;

import java.util.List;
import java.util.Optional;

import io.reactivex.functions.Function;

import model.Wallet;

import wallet.WalletDebt;

/**
 * Functions over the user's wallets for the home screen.
 */
public final class OrderInteractorFunctions {

    /**
     * The wallets' balances, where a debt shows; empty without a wallet.
     */
    public static final Function<List<Wallet>, Optional<WalletDebt>> ORDER_MAPPER =
            wallets -> wallets.isEmpty() ? Optional.empty() : Optional.of(new WalletDebt(wallets));

    /**
     * The private constructor means no instances can be made; the class only holds the static
     * mapper.
     */
    private OrderInteractorFunctions() {
    }
}
