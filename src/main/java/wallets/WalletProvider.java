/*
 * Fetches the merchants from the wallet API as an Observable, copying each list into a new
 * ArrayList given as a Collection.
 */
package wallets;

import java.util.ArrayList;
import java.util.Collection;

import api.WalletApi;

import io.reactivex.Observable;

import merchants.Merchant;

/**
 * The companies where the user can open a wallet.
 */
public class WalletProvider {
    public final WalletApi api;

    public WalletProvider(WalletApi api) {
        this.api = api;
    }

    public Observable<Collection<Merchant>> merchants() {
        return api.merchants().map(list -> (Collection<Merchant>) new ArrayList<>(list)).toObservable();
    }
}
