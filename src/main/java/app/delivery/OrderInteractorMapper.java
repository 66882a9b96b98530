package app.delivery;

import java.util.List;
import java.util.Optional;

import io.reactivex.functions.Function;

import model.Money;
import model.Wallet;

/**
 * The balance to show of the user's wallets: the first wallet's, unless it is in debt (the debt
 * shows instead); empty without a wallet.
 */
public final class OrderInteractorMapper implements Function<List<Wallet>, Optional<Money>> {
    public final ji.OrderInteractor interactor;

    public OrderInteractorMapper(ji.OrderInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public Optional<Money> apply(List<Wallet> wallets) {
        // Only the first wallet is read; no wallets, or a first wallet without a balance, gives
        // empty.
        if (wallets.isEmpty() || wallets.get(0).balance == null) {
            return Optional.empty();
        }
        Money balance = wallets.get(0).balance;
        // A negative amount gives empty (-500 hides); a null amount or 0 still shows the balance.
        return balance.amount != null && balance.amount < 0L ? Optional.empty() : Optional.of(balance);
    }
}
