package app.checkout;

import app.address.AddressResolver;
import app.billing.AmountInfo;
import app.domain.DeliverySlot;
import app.domain.Document;
import app.model.AddressBook;
import app.model.PlacedOrder;
import app.model.StoreSelection;
import app.model.WarningList;
import app.payment.BillingInfo;
import app.pricing.PriceEstimate;
import common.Pair;
import dispatch.Dispatcher;
import domain.OrderStatus;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import items.ItemChange;
import java.util.List;
import model.PickupTimestamp;
import vh.ConfigState;

/**
 * The order data of the state: its streams, and placing the order.
 */
public interface OrderDataSource extends Dispatcher {
    /**
     * These streams may emit many times; placeOrder, a Single, gives one placed order or one
     * error.
     */
    Observable<Document> observeCurrentSlot();

    Observable<DeliverySlot> observeDeliveryRules();

    Observable<ConfigState> observeStoreSelection();

    Observable<AddressBook> observeAddresses();

    Observable<AmountInfo> observeBalance();

    Observable<AmountInfo> observeDiscounts();

    Observable<PriceEstimate> observeFees();

    Observable<WarningList> observeWarnings();

    Observable<ItemChange> observeReturns();

    Observable<ItemChange> observePromotions();

    Observable<Pair<DeliverySlot, PickupTimestamp>> observeCartItems();

    Observable<List<Document>> observeSlots();

    Observable<PriceEstimate> observeEstimate();

    Observable<OrderStatus> observeStatus();

    /**
     * Places the order for the slot with the billing; the pickup point is looked up on the main
     * thread scheduler where the store needs it.
     */
    Single<PlacedOrder> placeOrder(DeliverySlot selectedSlot, StoreSelection storeSelection, BillingInfo billingInfo, PickupTimestamp pickupTime, AddressResolver addressResolver, Scheduler mainThread);

    Observable<List<Document>> observeTimeslots();

    int getRetryCount();

    long getTimeoutMillis();
}
