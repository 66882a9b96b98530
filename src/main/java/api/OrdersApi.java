package api;

import app.domain.DeliverySlot;
import app.model.PlacedOrder;
import app.payment.BillingInfo;
import app.settings.OrderSettings;

import io.reactivex.Single;

import model.GeoPoint;

/**
 * The backend's order creation, with the pickup times it offers.
 */
public interface OrdersApi extends app.client.ApiClient<model.PickupOptionsResponse> {

    /**
     * Places an order for the slot with the billing, picked up at the point (null: the slot's own).
     */
    Single<PlacedOrder> createOrder(DeliverySlot slot, BillingInfo billing, GeoPoint pickup);

    /**
     * The backend's limits for new orders, such as the most points of a route.
     */
    Single<OrderSettings> orderSettings();
}
