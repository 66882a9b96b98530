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
     * The user's wallets as the backend holds them, announced again on each change (a wallet
     * opened, a top-up, a coupon).
     */
    public Observable<Collection<Wallet>> wallets() {
        // Each emission is copied into a new ArrayList, so changing one emitted collection does
        // not touch the API's list or later emissions.
        return repository.observeWallets().map(list -> (Collection<Wallet>) new ArrayList<>(list));
    }
}
