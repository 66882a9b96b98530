package balance;

import api.BalanceApi;

import app.model.OrderStatus;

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
     * Tops the wallet up by the amount through the card; gives the top-up's status, with the money
     * added, or a failed one when the backend refused it.
     */
    public Single<OrderStatus> recharge(double amount) {
        // Any error, not only a refusal, gives a failed CARD status with a null amount, so the
        // Single never fails.
        return api.recharge(amount)
                .map(added -> new OrderStatus(OrderStatus.Source.CARD, true, added))
                .onErrorReturn(error -> new OrderStatus(OrderStatus.Source.CARD, false, null));
    }
}
