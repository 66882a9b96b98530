package app.address;

import app.domain.DeliverySlot;
import app.model.PlacedOrder;
import app.payment.BillingInfo;
import core.AppState;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import java.util.Optional;
import model.GeoPoint;

/**
 * Places the order for the slot with the billing, at the pickup point it is given, if any.
 */
public final class OrderSubmitter implements Function<Optional<?>, SingleSource<PlacedOrder>> {
    public final AppState state;
    public final DeliverySlot slot;
    public final BillingInfo billing;

    public OrderSubmitter(AppState state, DeliverySlot slot, BillingInfo billing) {
        this.state = state;
        this.slot = slot;
        this.billing = billing;
    }

    @Override
    public SingleSource<PlacedOrder> apply(Optional<?> pickupPoint) {
        // An empty Optional becomes a null pickup point; any present value is cast to GeoPoint, so
        // another type fails with ClassCastException.
        return state.createOrder(slot, billing, (GeoPoint) pickupPoint.orElse(null));
    }
}
