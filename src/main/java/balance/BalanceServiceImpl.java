package balance;

import api.BalanceApi;

import io.reactivex.Single;

import services.BalanceService;

/**
 * The wallet balance through the backend.
 */
public class BalanceServiceImpl implements BalanceService {
    public final BalanceApi api;

    public BalanceServiceImpl(BalanceApi api) {
        this.api = api;
    }

    /**
     * Tops the wallet up by the amount; gives the new balance.
     */
    public Single<Double> recharge(double amount) {
        return api.recharge(amount);
    }
}
