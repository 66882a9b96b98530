package app.delivery;

import java.util.Collections;

import api.WalletBalance;

import io.reactivex.functions.Function;

/**
 * The wallet check of the order summary before a wallet order: kind 0 asks the backend for the
 * wallet's balance; kind 1 gives the wallet's balance as the one wallet item to pay with when it
 * covers the chosen service class's price, and no items when it does not.
 */
@SuppressWarnings("rawtypes")
public final class WalletCheck implements Function {
    public final OrderDetailsPresenter owner;
    public final int kind;

    public WalletCheck(OrderDetailsPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            // Kind 0 ignores its input.
            return owner.authInteractor.walletBalance();
        }
        WalletBalance balance = (WalletBalance) value;
        ServiceClassState state = owner.serviceClassStates.get(owner.selectedServiceClass);
        // A missing state or an unpriced class counts as Long.MAX_VALUE, so the wallet cannot
        // cover it.
        long price = state != null && state.price != null ? state.price.amount : Long.MAX_VALUE;
        // A balance of 1500 against a price of 1200 gives one item; an equal amount also covers
        // the price.
        return balance.amount >= price ? Collections.singletonList(balance) : Collections.emptyList();
    }
}
