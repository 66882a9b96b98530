package ji;

import java.util.List;

import api.WalletApi;

import io.reactivex.Observable;

import model.Wallet;

/**
 * The user's wallets as the home screen shows them, from the backend.
 */
public class OrderInteractor {
    public final Repository repository;

    public OrderInteractor(WalletApi walletApi) {
        // Each interactor builds and owns its own repository over the given API.
        this.repository = new Repository(walletApi);
    }

    /**
     * Where the wallets come from.
     */
    public static final class Repository {
        public final WalletApi walletApi;

        public Repository(WalletApi walletApi) {
            this.walletApi = walletApi;
        }

        public Observable<List<Wallet>> observe() {
            // Adapts the API call's result to an Observable.
            return walletApi.wallets().toObservable();
        }
    }
}
