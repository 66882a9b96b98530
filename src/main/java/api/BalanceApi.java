package api;

import io.reactivex.Single;

/**
 * The backend's wallet balance calls.
 */
public interface BalanceApi {
    /**
     * Tops the user's wallet up by the amount through the saved card; gives the new balance.
     */
    Single<Double> recharge(double amount);
}
