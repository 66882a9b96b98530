package ji;

import api.WalletApi;

import io.reactivex.Observable;

/**
 * Whether the user's wallet can be topped up: the backend offers a way to pay into it.
 */
public class OrderPolicy {
    public final WalletApi walletApi;

    public OrderPolicy(WalletApi walletApi) {
        this.walletApi = walletApi;
    }

    public Observable<Boolean> observe() {
        // True when the backend lists at least one payment method; an empty list gives false.
        return walletApi.paymentMethods().map(methods -> !methods.isEmpty()).toObservable();
    }
}
