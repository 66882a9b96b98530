package api;

import java.util.List;

import app.model.PaymentMethod;

import io.reactivex.Observable;
import io.reactivex.Single;

import merchants.Merchant;

import model.Wallet;

/**
 * The backend's wallet calls.
 */
public interface WalletApi {
    /**
     * The companies where the user can open a wallet.
     */
    Single<List<Merchant>> merchants();

    /**
     * The user's wallets.
     */
    Single<List<Wallet>> wallets();

    /**
     * The user's wallets, and again after each change to them (a wallet opened, money added or
     * paid).
     */
    Observable<List<Wallet>> observeWallets();

    /**
     * Opens the wallet for the user; gives it as opened.
     */
    Single<Wallet> create(Wallet wallet);

    /**
     * The user's payment methods.
     */
    Single<List<PaymentMethod>> paymentMethods();
}
