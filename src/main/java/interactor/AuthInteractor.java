package interactor;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import api.WalletApi;
import api.WalletBalance;

import cardstore.CardUseCase;

import cards.PaymentCard;

import io.reactivex.Observable;
import io.reactivex.Single;

import model.PaymentMethod;
import model.Wallet;

import trip.TripViewModel;

/**
 * What the signed-in user can pay an order with: cash always, a card when an active card is
 * saved, the wallet when the user has one; and the wallet's balance.
 */
public class AuthInteractor {
    public final WalletApi walletApi;
    public final CardUseCase cardUseCase;

    public AuthInteractor(WalletApi walletApi, CardUseCase cardUseCase) {
        this.walletApi = walletApi;
        this.cardUseCase = cardUseCase;
    }

    /**
     * The payment methods the user can pay the trip's order with; with refresh, asked anew each
     * time it is subscribed.
     */
    public Observable<Set<PaymentMethod>> observePayment(TripViewModel trip, boolean refresh) {
        // The cards are read from the card store inside the map, when the wallets arrive, not at
        // subscription.
        return walletApi.wallets().map(wallets -> {
            // EnumSet.of gives a mutable set, so the card and wallet methods can be added; CASH is
            // always in it.
            Set<PaymentMethod> methods = EnumSet.of(PaymentMethod.CASH);
            for (PaymentCard card : cardUseCase.cards.all()) {
                // One active card is enough; further ones add nothing to the set.
                if (card.isActive()) {
                    methods.add(PaymentMethod.CREDIT_CARD);
                }
            }
            if (!wallets.isEmpty()) {
                methods.add(PaymentMethod.WALLET);
            }
            return methods;
        }).toObservable();
    }

    /**
     * The balance of the user's first wallet; zero without a wallet.
     */
    public Single<WalletBalance> walletBalance() {
        return walletApi.wallets().map(wallets -> {
            List<Wallet> list = wallets;
            long amount = 0L;
            // Only the first wallet counts; a missing balance or amount gives zero, as with no
            // wallet.
            if (!list.isEmpty() && list.get(0).balance != null && list.get(0).balance.amount != null) {
                amount = list.get(0).balance.amount;
            }
            return new WalletBalance(amount);
        });
    }
}
