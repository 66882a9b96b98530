package api;

import io.reactivex.Single;

import model.Money;

/**
 * The backend's wallet balance calls.
 */
public interface BalanceApi {
    /**
     * Tops the user's wallet up by the amount through the saved card; gives the money added.
     */
    Single<Money> recharge(double amount);
}
