package layers;

import java.util.function.Supplier;

import app.delivery.OrderHistoryPresenter;
import app.map.layers.MapLayerModule;


/**
 * Makes the page that adds a payment method for the order: the products of the available
 * tariffs, with the payment methods still to add.
 */
public final class PaymentLayerSupplier implements Supplier<Object> {
    public final MapLayerModule module;
    public final androidx.appcompat.widget.w_2 request;
    public final int type;

    public PaymentLayerSupplier(MapLayerModule module, androidx.appcompat.widget.w_2 request, int type) {
        this.module = module;
        this.request = request;
        this.type = type;
    }

    @Override
    public Object get() {
        return new OrderHistoryPresenter(module.context, new common.Pair<>(request.n, request.o));
    }
}
