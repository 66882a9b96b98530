package wallets;

import java.util.ArrayList;
import java.util.Collection;

import api.WalletApi;

import io.reactivex.Observable;

import model.Wallet;

/**
 * The user's wallets; {@link #repository} opens new ones.
 */
public class WalletStore {
    public final WalletApi repository;

    public WalletStore(WalletApi repository) {
        this.repository = repository;
    }

    /**
     * The user's wallets, read from the backend on each subscription.
     */
    public Observable<Collection<Wallet>> wallets() {
        return repository.wallets().map(list -> (Collection<Wallet>) new ArrayList<>(list)).toObservable();
    }
}
