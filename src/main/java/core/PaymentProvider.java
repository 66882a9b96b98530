package core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import api.WalletApi;

import app.model.PaymentMethod;

import io.reactivex.Observable;

import model.Wallet;

/**
 * The user's payment methods; it remembers the last ones loaded.
 */
public class PaymentProvider {
    /**
     * The list is replaced only when a load succeeds; a failed load leaves the previous methods in
     * place.
     */
    public final WalletApi api;
    private List<PaymentMethod> last = new ArrayList<>();

    public PaymentProvider(WalletApi api) {
        this.api = api;
    }

    public Observable<List<PaymentMethod>> methods() {
        return api.paymentMethods().doOnSuccess(list -> last = list).toObservable();
    }

    /**
     * The methods loaded last; empty before the first load.
     */
    public List<PaymentMethod> list() {
        return last;
    }

    /**
     * The default method for the wallets: the last loaded method of one of them, else the first
     * method loaded; null when none was loaded.
     */
    public PaymentMethod findDefault(Collection<Wallet> wallets) {
        // The loaded order of the methods decides, not the wallets' order: the first loaded method
        // that matches any wallet wins.
        for (PaymentMethod method : last) {
            for (Wallet wallet : wallets) {
                // A wallet without an id never matches, so with only such wallets the first loaded
                // method is returned.
                if (wallet.id != null && wallet.id.equals(method.id)) {
                    return method;
                }
            }
        }
        return last.isEmpty() ? null : last.get(0);
    }
}
