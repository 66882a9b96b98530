/*
 * Exposes the order-screen streams held in AppState through OrderDataSource, passing most of them
 * straight through and mapping a few, and submits orders. placeOrder picks one of two paths. When
 * the selected store is pickup but the billing store is not, it resolves the pickup point to an
 * address with a 5000 ms limit and passes the result to OrderSubmitter. Otherwise it calls
 * appState.createOrder with the raw point. Both paths attach a DisposableCollector over
 * appState.disposables at subscription.
 */
package app.order;

import framework.Actor;

import com.lanviren.core.log.Logger;

import app.destination.presenter.DestinationResultMapper;

import io.reactivex.internal.operators.maybe.MaybeTimeoutMaybe;
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Optional;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.analytics.ValueMapper;
import app.analytics.AddressMappers;
import app.analytics.TimeslotLoader;

import app.model.PlacedOrder;
import app.model.AddressBook;
import app.model.WarningList;
import domain.OrderStatus;
import vh.ConfigState;
import app.model.StoreSelection;

import app.fallback.MaybeFallbacks;

import model.PickupTimestamp;
import app.domain.Document;
import app.domain.DeliverySlot;
import model.GeoPoint;

import app.delivery.ActionMapper;

import app.base.BaseProvider;
import app.checkout.OrderDataSource;
import core.AppState;
import app.pricing.PriceEstimate;
import items.ItemChange;
import app.billing.AmountInfo;
import common.Pair;
import app.payment.BillingInfo;
import app.address.AddressResolver;
import app.address.OrderSubmitter;
import app.rx.DisposableCollector;
import app.storage.StorageLog;
import common.GeoUtils;
import app.stores.StoreUtils;

public class OrderDataProvider extends BaseProvider<AppState> implements OrderDataSource {
    @Override
    public Observable<Document> observeCurrentSlot() {
        return ((AppState) this.state).currentSlot;
    }

    @Override
    public Observable<DeliverySlot> observeDeliveryRules() {
        return ((AppState) this.state).deliveryRules;
    }

    @Override
    public Observable<ConfigState> observeStoreSelection() {
        return this.state.storeSelections.map(ActionMapper.MAP_VEHICLE);
    }

    @Override
    public Observable<AddressBook> observeAddresses() {
        return ((AppState) this.state).addresses;
    }

    @Override
    public Observable<AmountInfo> observeBalance() {
        Actor actor = this.state;
        return ((AppState) actor).balances.map(DestinationResultMapper.TO_AMOUNT_INFO);
    }

    @Override
    public Observable<AmountInfo> observeDiscounts() {
        // ResultMapper kind 0 only casts each value to DiscountInfo, so this stream must already
        // carry DiscountInfo values or the cast throws.
        return this.state.discounts.map(ResultMapper.TO_DISCOUNT_INFO);
    }

    @Override
    public Observable<PriceEstimate> observeFees() {
        return ((AppState) this.state).fees;
    }

    @Override
    public Observable<WarningList> observeWarnings() {
        return ((AppState) this.state).warnings;
    }

    @Override
    public Observable<ItemChange> observeReturns() {
        return ((AppState) this.state).returns;
    }

    @Override
    public Observable<ItemChange> observePromotions() {
        return ((AppState) this.state).promotions;
    }

    @Override
    public Observable<Pair<DeliverySlot, PickupTimestamp>> observeCartItems() {
        return ((AppState) this.state).cartItems;
    }

    @Override
    public Observable<List<Document>> observeSlots() {
        return ((AppState) this.state).slots;
    }

    @Override
    public Observable<PriceEstimate> observeEstimate() {
        return ((AppState) this.state).estimate;
    }

    @Override
    public Observable<OrderStatus> observeStatus() {
        return ((AppState) this.state).status;
    }

    @Override
    public Single<PlacedOrder> placeOrder(DeliverySlot selectedSlot, StoreSelection storeSelection, BillingInfo billingInfo, PickupTimestamp pickupTime, AddressResolver addressResolver, Scheduler mainThread) {
        Maybe source;
        AppState appState = (AppState) this.state;
        Logger logger = StorageLog.LOGGER;
        // Address resolution applies only to a pickup selection whose billing store is not itself
        // pickup; every other combination takes the direct createOrder path below.
        if (StoreUtils.isPickup(storeSelection) && !StoreUtils.isPickup((StoreSelection) billingInfo.store)) {
            // With no pickup time there is nothing to resolve; the empty source turns into
            // Optional.empty() at the defaultIfEmpty step, since the fallback point is then null.
            if (pickupTime == null) {
                source = Maybe.empty();
            } else {
                // The pickup time is turned into a point and resolved through the AddressResolver,
                // and each result is mapped with AddressMappers.TO_ADDRESS.
                Maybe<GeoPoint> resolved = addressResolver.resolve(GeoUtils.toPoint(pickupTime)).map(AddressMappers.TO_ADDRESS);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // The timer runs on the given scheduler; if it fires before the resolver answers,
                // MaybeTimeoutMaybe with a null fallback signals a TimeoutException, which
                // onErrorResumeNext hands to MaybeFallbacks.ON_TIMEOUT.
                Maybe timeoutIndicator = Maybe.timer(5000L, timeUnit, mainThread);
                Objects.requireNonNull(timeoutIndicator, "timeoutIndicator is null");
                source = RxJavaPlugins.onAssembly(new MaybeTimeoutMaybe<>(resolved, timeoutIndicator, null)).onErrorResumeNext(MaybeFallbacks.ON_TIMEOUT);
            }
            // A resolved address goes through ValueMapper.optionalOfSelf; if the source completes
            // empty, the raw pickup point is used instead. Example: the resolver completes with
            // nothing, so the Optional holds a GeoPoint built straight from pickupTime.
            Maybe switchOptional = source.map(ValueMapper.optionalOfSelf).defaultIfEmpty(Optional.ofNullable(pickupTime != null ? new GeoPoint(GeoUtils.toPoint(pickupTime)) : null));
            OrderSubmitter map = new OrderSubmitter(appState, selectedSlot, billingInfo);
            // Because defaultIfEmpty always supplies a value on completion, the flat map receives
            // exactly one Optional unless an error gets through; OrderSubmitter turns it, with the
            // slot and billing info, into the order Single.
            return RxJavaPlugins.onAssembly(new MaybeFlatMapSingle<>(switchOptional, map)).doOnSubscribe(new DisposableCollector(appState.disposables));
        }
        // This path never resolves an address and has no timeout; a null pickupTime passes a null
        // point to createOrder.
        return appState.createOrder(selectedSlot, billingInfo, pickupTime != null ? new GeoPoint(GeoUtils.toPoint(pickupTime)) : null).doOnSubscribe(new DisposableCollector(appState.disposables));
    }

    @Override
    public Observable<List<Document>> observeTimeslots() {
        Actor actor = this.state;
        // Each emitted source value is mapped through a TimeslotLoader built over the state, and
        // distinctUntilChanged drops a list equal to the one just emitted.
        return ((AppState) actor).timeslotSource.map(new TimeslotLoader(actor)).distinctUntilChanged();
    }

    @Override
    public int getRetryCount() {
        // Read from the state on each call, so changes to the state's value show up at the next
        // read.
        return ((AppState) this.state).retryCount;
    }

    @Override
    public long getTimeoutMillis() {
        return ((AppState) this.state).timeoutMillis;
    }

    public OrderDataProvider(AppState appState) {
        super(appState);
    }
}
