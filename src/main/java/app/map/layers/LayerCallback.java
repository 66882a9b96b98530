package app.map.layers;

/**
 * What the module's caller does with the result of a screen it opened through the module. The code
 * names the request (4 wallet, 8 route place, 13 card, 17 card for an order, 18 coupon, 20 card to
 * pay with); the host hands the opened presenter's result on through {@link #apply}.
 */
public class LayerCallback implements io.reactivex.functions.Function<Object, Object> {
    public final MapLayerModule module;
    public final int code;

    public LayerCallback(MapLayerModule module, int code) {
        this.module = module;
        this.code = code;
    }

    /**
     * A card picked or added to pay with (code 20) comes as the card's validation, a card added
     * for an order (code 17) as the tariffs it pays with (those that take cards); any other
     * result as it is.
     */
    @Override
    public Object apply(Object result) {
        // For code 17 the card itself is dropped. The result becomes the card tariffs, read from
        // the loader at this moment.
        if (code == 17 && result instanceof cards.PaymentCard) {
            return new trip.TariffEvent(((app.order.AppComponent) module.component).coreComponent.loaderSource().cardTariffs());
        }
        // Code 20 wraps the card. A non-card result, or any other code, passes through unchanged,
        // null included.
        return code == 20 && result instanceof cards.PaymentCard
                ? new app.wallet.validation.CardValidation((cards.PaymentCard) result) : result;
    }
}
