package core;

import java.util.ArrayList;
import java.util.List;

import api.TripsApi;

import app.data.TripsQuery;
import app.util.Clock;

import app.domain.DeliverySlot;
import app.domain.Document;
import app.model.AddressBook;
import app.model.PlacedOrder;
import app.model.StoreSelection;
import app.model.WarningList;
import app.order.OrderDataProvider;
import app.payment.BillingInfo;
import app.pricing.PriceEstimate;
import app.storage.Storage;
import app.storage.StorageLog;

import api.OrdersApi;

import common.Pair;

import domain.OrderStatus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import items.ItemChange;

import model.GeoPoint;
import model.PickupTimestamp;

import framework.Actor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import requests.RequestExecutor;

/**
 * The app's state: the orders it knows, the streams that tell of their changes, and the component
 * that the screens use.
 */
public class AppState extends yh.OrderModel implements Actor<AppState>, RequestExecutor {
    public final Scheduler scheduler;

    /**
     * The orders known now; changes are announced on the three streams below.
     */
    public final List<PickupRequest> orders = activeOrders;
    public final PublishSubject<PickupRequest> orderChanges = PublishSubject.create();
    public final PublishSubject<PickupRequest> orderAdditions = PublishSubject.create();
    public final PublishSubject<PickupRequest> orderRemovals = PublishSubject.create();
    /**
     * Carries changes only; additions and removals go out on their own subjects.
     */
    public final Observable<PickupRequest> ordersChanged;

    /**
     * The signed-in user's profile; null while nobody is signed in. Changes are announced on
     * {@link #profileChanges}.
     */
    public app.model.UserProfile userProfile;

    /**
     * Emits when the signed-in account changed.
     */
    public final PublishSubject<Object> accountChanges = PublishSubject.create();

    /**
     * The user's code for recommending the app, once the backend gave it.
     */
    public final BehaviorSubject<String> shareCode = BehaviorSubject.create();

    /**
     * How to reach the company's support.
     */
    public app.model.SupportContacts contacts = new app.model.SupportContacts();

    /**
     * What presenters without a screen of their own write their texts with.
     */
    public final app.state.UiContext uiContext = new app.state.UiContext();

    /**
     * The user's wallets; see {@link #observe()}.
     */
    public final BehaviorSubject<List<Object>> wallets = BehaviorSubject.createDefault(new ArrayList<>());

    /**
     * The user's wallets now and after each change.
     */
    public Observable<List<Object>> observe() {
        // A BehaviorSubject, so each new subscriber first gets the current list, an empty one
        // until the first change.
        return wallets;
    }

    /**
     * The chosen pickup point and time; null until one is chosen. Changes are announced on
     * {@link #pickupTimestamps}.
     */
    public model.PickupTimestamp pickupTimestamp;

    /**
     * Where the user's location comes from; null while the app has none.
     */
    public common.LocationProvider locationProvider;
    /**
     * A PublishSubject does not replay, so late subscribers read pickupTimestamp for the value
     * already chosen.
     */
    public final PublishSubject<model.PickupTimestamp> pickupTimestamps = PublishSubject.create();

    /**
     * The app's name and store link for share texts.
     */
    public app.data.AppConfig config;

    /**
     * The promo code the passenger entered last, or null.
     */
    public String promoCode;

    /**
     * The user's session.
     */
    public accounts.UserSession session;

    /**
     * The referral code that the user entered and the backend accepted; null when none.
     */
    public String referralCode;

    /**
     * How the screens show themselves.
     */
    public vh.DisplaySettings displaySettings = new vh.DisplaySettings();

    /**
     * The payment choice of the order being made.
     */
    public vh.PaymentState payment = new vh.PaymentState();

    /**
     * The backend's limits for orders, such as the most points of a route.
     */
    public app.settings.OrderSettings settings = new app.settings.OrderSettings();

    /**
     * The ride options every new order starts with.
     */
    public final List<optionmodel.Option> defaultOptions = new ArrayList<>();

    /**
     * Ride options the app adds to the order being made (one option or a collection of them).
     */
    public final PublishSubject<Object> optionUpdates = PublishSubject.create();

    /**
     * Told when the order's ride options are to be cleared.
     */
    public final PublishSubject<Object> optionResets = PublishSubject.create();

    /**
     * The backend's promo code call, set by the app's wiring.
     */
    public api.PromoApi promoApi;

    /**
     * Sends the promo code to the backend; gives the coupon it added.
     */
    public io.reactivex.Single<items.ItemChange> execute(api.PromoCodeRequest request) {
        // promoApi must be set before the first call; while it is null this throws
        // NullPointerException.
        return promoApi.apply(request);
    }

    /**
     * The system clock in milliseconds unless another Clock is assigned; whatever reads clock then
     * sees that time.
     */
    public Clock clock = System::currentTimeMillis;

    /**
     * Emits when the saved cards were loaded again.
     */
    public final PublishSubject<Object> savedCardsSource = PublishSubject.create();

    /**
     * The results of card payments, empty when a payment left no result.
     */
    public final PublishSubject<java.util.Optional<model.PaymentResult>> cardSelections = PublishSubject.create();

    /**
     * Orders that ask to be paid, such as after their trip ended.
     */
    public final PublishSubject<PickupRequest> paymentRequests = PublishSubject.create();

    /**
     * Where the app's own SOS numbers come from, or null.
     */
    public data.ContactSource contactSource;

    /**
     * The backend's trip history, set by whoever connects the state to the backend.
     */
    public TripsApi tripsApi;

    /**
     * Where requests to the backend go, set by whoever connects the state to the backend.
     */
    public RequestExecutor backend;

    /**
     * What the app shows.
     */
    public final ViewState viewState = new ViewState(this);

    /**
     * The order being put together: its slot, the rules, the store, addresses, money and status.
     * Whoever connects the state to the backend feeds these streams.
     */
    public final BehaviorSubject<Document> currentSlot = BehaviorSubject.create();
    /**
     * Like currentSlot, these replay their latest value to each new subscriber and emit nothing
     * until first fed.
     */
    public final BehaviorSubject<DeliverySlot> deliveryRules = BehaviorSubject.create();
    public final BehaviorSubject<StoreSelection> storeSelections = BehaviorSubject.create();
    public final BehaviorSubject<AddressBook> addresses = BehaviorSubject.create();
    public final BehaviorSubject<Object> balances = BehaviorSubject.create();
    public final BehaviorSubject<Object> discounts = BehaviorSubject.create();
    public final BehaviorSubject<PriceEstimate> fees = BehaviorSubject.create();
    public final BehaviorSubject<WarningList> warnings = BehaviorSubject.create();
    public final BehaviorSubject<ItemChange> returns = BehaviorSubject.create();
    public final BehaviorSubject<ItemChange> promotions = BehaviorSubject.create();
    public final BehaviorSubject<Pair<DeliverySlot, PickupTimestamp>> cartItems = BehaviorSubject.create();
    public final BehaviorSubject<List<Document>> slots = BehaviorSubject.create();
    public final BehaviorSubject<PriceEstimate> estimate = BehaviorSubject.create();
    public final BehaviorSubject<OrderStatus> status = BehaviorSubject.create();
    public final BehaviorSubject<Object> timeslotSource = BehaviorSubject.create();

    /**
     * Subscriptions that end with the state.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public int retryCount;

    public long timeoutMillis;

    /**
     * The backend's order creation, set by whoever connects the state to the backend.
     */
    public OrdersApi ordersApi;

    /**
     * The backend's profile documents, set by whoever connects the state to the backend.
     */
    public app.documents.source.ProfileSource documentsApi;

    /**
     * The products kept on the device; failed reads go to the storage log.
     */
    public final Storage.ProductCache productCache = new Storage.ProductCache(new Storage(StorageLog.LOGGER::warn), "products");

    /**
     * The state's order data, read by the per-state graph.
     */
    public final OrderDataProvider orderDataProvider = new OrderDataProvider(this);

    public AppState(Scheduler scheduler) {
        // Field initializers run before this body, so ViewState and OrderDataProvider, built from
        // this, must not read the scheduler in their constructors.
        this.scheduler = scheduler;
        // These tie the superclass's streams to this class's subjects, so both names emit the very
        // same events.
        this.ordersChanged = orderChanges;
        this.ordersChanges = orderChanges;
        this.orderAdded = orderAdditions;
        this.orderRemoved = orderRemovals;
        this.routeChanges = pickupTimestamps;
        // The settings initializer has already run, so a non-null OrderSettings goes out;
        // assigning settings later announces nothing.
        this.policyChanges.onNext(settings);
    }

    /**
     * Adds the order, or updates the one held with its id (the held object stays, so whoever
     * holds it sees the change), and announces the held order: a new one as added, a changed one
     * as changed, and one that this change brought to an end as added too, as the listeners of
     * finished orders (order.tracking) hear them.
     */
    public void putOrder(PickupRequest order) {
        // Found by equals, so an order equal to a held one updates it and is never added a second
        // time.
        int index = orders.indexOf(order);
        if (index < 0) {
            orders.add(order);
            // Added before it is announced, so a listener that reads orders already finds it.
            orderAdditions.onNext(order);
        } else {
            PickupRequest held = orders.get(index);
            // Read before update, as afterwards held shows the new state. Example: held not
            // complete and order complete gives true; complete both times gives false.
            boolean ended = !held.isComplete() && order.isComplete();
            // Updated in place, so references to the held order see the change; the argument
            // itself is not kept.
            held.update(order);
            orderChanges.onNext(held);
            if (ended) {
                // So an additions listener hears an order twice: once when first added, once when
                // this change completes it.
                orderAdditions.onNext(held);
            }
        }
    }

    /**
     * Loads a page of the user's trips from the backend.
     */
    public Single<List<PickupRequest>> query(TripsQuery query) {
        // tripsApi, ordersApi and backend are set from outside; a call made while one is null
        // throws NullPointerException.
        return tripsApi.trips(query);
    }

    /**
     * Places the order with the backend.
     */
    public Single<PlacedOrder> createOrder(DeliverySlot slot, BillingInfo billing, GeoPoint pickup) {
        return ordersApi.createOrder(slot, billing, pickup);
    }

    @Override
    public Single<Object> execute(Object request) {
        return backend.execute(request);
    }

    public void removeOrder(PickupRequest order) {
        // List.remove drops only the first equal order; when none matches, nothing is announced.
        if (orders.remove(order)) {
            // Announces the argument, which may be a different object from the one that was held.
            orderRemovals.onNext(order);
        }
    }
}
