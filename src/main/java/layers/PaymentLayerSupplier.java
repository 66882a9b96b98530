package layers;

import java.util.function.Supplier;

import app.map.layers.MapLayerModule;

import ej.AddCreditCardPresenter;

/**
 * Makes the page that adds a payment method for the order (the request holds the tariffs still to
 * cover and the payment methods still to add): the add card page, whose new card becomes the
 * default; the card pays with the tariffs that take cards.
 */
public final class PaymentLayerSupplier implements Supplier<Object> {
    public final MapLayerModule module;
    public final orderutil.CreateOrderUtils request;
    public final int type;

    public PaymentLayerSupplier(MapLayerModule module, orderutil.CreateOrderUtils request, int type) {
        this.module = module;
        this.request = request;
        this.type = type;
    }

    @Override
    public Object get() {
        // Always the add card page, whatever the request and type, with null as its second
        // argument.
        return new AddCreditCardPresenter(module.context, null);
    }
}
