package app.base;

import app.delivery.StatusPresenter;
import app.map.layers.MapLayerModule;
import app.model.OrderStatus;

import java.util.function.Supplier;

import model.Money;

/**
 * Builds the screen shown after a coupon added money to the wallet: the top-up status, which
 * shows {@code amount}, what the coupon added.
 */
public final class ResultWrapper implements Supplier<Object> {
    public final MapLayerModule module;
    public final Money amount;

    public ResultWrapper(MapLayerModule module, Money amount) {
        this.module = module;
        this.amount = amount;
    }

    @Override
    public Object get() {
        // Each call builds a new presenter; the COUPON source marks the status as a coupon top-up
        // of amount.
        return new StatusPresenter(module.context, new OrderStatus(OrderStatus.Source.COUPON, true, amount));
    }
}
