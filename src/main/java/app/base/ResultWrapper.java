package app.base;

import app.map.layers.BasicLayerSupplier;
import app.map.layers.MapLayerModule;

import java.util.function.Supplier;

import model.Money;

/**
 * Builds the screen shown after a coupon added money to the wallet: the wallet (layer type 15),
 * which shows the new balance; {@code amount} is what the coupon added.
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
        return new BasicLayerSupplier(module, 15).get();
    }
}
