package api;

import app.domain.DeliverySlot;
import app.model.PlacedOrder;
import app.payment.BillingInfo;

import io.reactivex.Single;

import model.GeoPoint;

/**
 * The backend's order creation.
 */
public interface OrdersApi {

    /**
     * Places an order for the slot with the billing, picked up at the point (null: the slot's own).
     */
    Single<PlacedOrder> createOrder(DeliverySlot slot, BillingInfo billing, GeoPoint pickup);
}
