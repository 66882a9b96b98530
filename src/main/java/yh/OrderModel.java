package yh;

import java.util.Optional;

import core.PickupRequest;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import model.PickupTimestamp;

import zd.Restriction;

/**
 * The app's model as the home screen reads it: the account, the orders in progress and the
 * streams that tell of changes to the orders, the profile, the order settings, the pickup and the
 * account's restriction; requests go to the backend.
 */
public abstract class OrderModel extends bb.Model {
    /**
     * Starts as a regular account with no data until something replaces it.
     */
    public Object account = new vh.Account(vh.AccountType.REGULAR, null);

    /**
     * The component that the screens take their dependencies from.
     */
    public core.AppComponent component;

    /**
     * The orders known now (core.PickupRequest, each a yh.ActiveOrder).
     */
    @SuppressWarnings("rawtypes")
    public final sg.ObservableList activeOrders = new sg.ObservableList<PickupRequest>();

    /**
     * These three streams are not set here and stay null until assigned.
     */
    public Observable<PickupRequest> ordersChanges;
    public Observable<PickupRequest> orderAdded;
    public Observable<PickupRequest> orderRemoved;

    /**
     * Emits when the signed-in user's profile changed.
     */
    public final PublishSubject<Object> profileChanges = PublishSubject.create();

    /**
     * The backend's order settings now and after each change (app.settings.OrderSettings).
     */
    public final BehaviorSubject<Object> policyChanges = BehaviorSubject.create();

    /**
     * The chosen pickup point after each change.
     */
    public Observable<PickupTimestamp> routeChanges;

    /**
     * What keeps the account from ordering, if anything.
     */
    public final BehaviorSubject<Optional<Restriction>> walletChanges = BehaviorSubject.createDefault(Optional.empty());

    /**
     * The device's description that partner pages get with the customer's data: the device info
     * collected at start (null until then).
     */
    public String deviceInfo;

    /**
     * Subclasses send the request; request() only forwards to this.
     */
    public abstract Single<Object> execute(Object request);

    /**
     * Sends a query to the backend.
     */
    public Single<Object> request(Object query) {
        // Adds nothing to execute(); query goes through as given.
        return execute(query);
    }
}
