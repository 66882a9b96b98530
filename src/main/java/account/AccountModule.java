package account;

import app.order.CacheStore;
import app.order.ProductStore;
import core.PaymentProvider;
import ordering.OrderRepo;
import ordering.OrderRouter;

/**
 * The signed-in account's parts that the per-state graph uses.
 */
public interface AccountModule {
    /**
     * These four give the per-state graph the signed-in account's order routing, orders, cache and
     * products.
     */
    OrderRouter orderRouter();

    OrderRepo orderRepo();

    CacheStore cacheStore();

    ProductStore productStore();

    /**
     * The account's payment methods.
     */
    PaymentProvider paymentProvider();

    /**
     * Emits whether the signed-in account has its own wallet, now and after each change.
     */
    io.reactivex.Observable<Boolean> observe();

    /**
     * The account's saved cards.
     */
    app.cards.CardRepository cardRepository();
}
