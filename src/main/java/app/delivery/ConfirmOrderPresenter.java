package app.delivery;

import app.address.AddressResolver;
import app.confirm.ConfirmOrderViewModel;
import app.domain.DeliverySlot;
import app.host.PresenterHost;
import app.model.StoreSelection;
import app.order.AppComponent;
import app.order.AppGraph;
import app.payment.BillingInfo;
import app.pickup.CancelStateObserver;
import app.pickup.OrderViewModel;
import app.pickup.StateUpdateConsumer;
import app.presenter.BasePresenter;

import core.AppState;

import domain.Location;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import map.MapCameraUpdate;

import model.PickupTimestamp;

import tag.TagUtils;

/**
 * Presenter of the confirm-order screen: it shows the place at the pickup pin and the minutes to
 * pickup, follows the pin as the user moves the map, and on confirm places the order (see
 * app.order.OrderDataProvider.placeOrder); cancel drops the order being created. The order's
 * state tags go to the order view model's handlers (app.pickup.StateUpdateConsumer kinds 13 and
 * 19, CancelStateObserver), whose commands the screen shows. The pickup details button opens the
 * trip's pickup details sheet. The order waits for the pickup times offered at the pin's time (the
 * order flow's timestamps node); a time not offered or offered twice is told instead of ordering.
 * When the order is placed the screen closes with the placed order as its result.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderViewModel> {
    public final DeliverySlot slot;
    public final StoreSelection store;
    public final BillingInfo billing;
    /**
     * Boxed, so it may be null; onStart posts it as given.
     */
    public final Long etaMinutes;
    /**
     * Replaced, not changed in place, each time the map settles; radius and time carry over.
     */
    public PickupTimestamp pickup;
    /**
     * The trip being ordered; the pickup details button edits its pickup's details.
     */
    public final trip.TripViewModel trip;
    public app.map.layers.MapLayerModule mapLayers;

    public AppState state;
    public AddressResolver addressResolver;
    public Scheduler mainThread;

    /**
     * The order being created: its flow's state tags and the commands for the screen.
     */
    public final OrderViewModel order = new OrderViewModel();
    /**
     * The running place-order call, null until the first confirm; it is kept out of disposables so
     * cancel can stop just this call.
     */
    public Disposable placing;

    public ConfirmOrderPresenter(PresenterHost<AppState, core.AppComponent> host, PickupTimestamp pickup, DeliverySlot slot,
            StoreSelection store, BillingInfo billing, Long etaMinutes, trip.TripViewModel trip) {
        super(host);
        this.trip = trip;
        this.pickup = pickup;
        this.slot = slot;
        this.store = store;
        this.billing = billing;
        this.etaMinutes = etaMinutes;
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        EventSource eventSource = component.coreComponent.eventSource();
        // The state comes from the host, not from the component.
        this.state = (AppState) host.getState();
        this.addressResolver = component.coreComponent.addressResolver();
        this.mainThread = component.coreComponent.scheduler();
        this.mapLayers = component.navigatorProvider.get();
        this.view = new ConfirmOrderViewModel(eventSource);
        // The order flow is started with the orders API each time the presenter is injected.
        order.orderFlow.start(state.ordersApi);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The order view model's commands reach the screen as posted events.
        disposables.add(order.commands.subscribe(command -> post((Event) command)));
        // Every tag set goes to StateUpdateConsumer kind 13.
        disposables.add(order.orderFlow.stateTags.subscribe(new StateUpdateConsumer(order, 13)));
        post(stateFactory.apply(ConfirmOrderViewModel.SHOW_ETA, etaMinutes));
        // The pickup is shown once on start; later map moves show it again.
        showPickup();
    }

    /**
     * Leaving the screen drops the order being created.
     */
    @Override
    public void close() {
        // Any order being created is dropped first, then the screen closes.
        cancelPlacing();
        super.close();
    }

    /**
     * Shows the place at the pin, or the warning that the pin has no address.
     */
    public void showPickup() {
        // The pin is the one pickup point (id 0); the times offered there are looked up anew.
        order.orderFlow.point.set(new common.Pair<>(pickup.latitude + "," + pickup.longitude, 0L), false);
        order.orderFlow.pickupTime.set(pickup.time, false);
        // An error and an empty result both show the no-address warning as a null place.
        disposables.add(addressResolver.resolve(new Location(pickup.latitude, pickup.longitude))
                .subscribe(place -> post(stateFactory.apply(ConfirmOrderViewModel.SHOW_PICKUP, place)),
                        error -> post(stateFactory.apply(ConfirmOrderViewModel.SHOW_PICKUP, null)),
                        () -> post(stateFactory.apply(ConfirmOrderViewModel.SHOW_PICKUP, null))));
    }

    @Override
    public void onAction(Action action) {
        if (ConfirmOrderViewModel.MAP_MOVED.equals(action.type)) {
            MapCameraUpdate update = (MapCameraUpdate) action.payload;
            // The pickup follows the pin once the map settles, at the same pickup time; no order is
            // confirmed meanwhile.
            if (!update.moving && !creating()) {
                // Only the coordinates move; radius and time stay.
                pickup = new PickupTimestamp(update.latitude, update.longitude, pickup.radius, pickup.time);
                showPickup();
            }
        } else if (ConfirmOrderViewModel.CONFIRM.equals(action.type)) {
            // A second confirm while an order is being created is ignored.
            if (creating()) {
                return;
            }
            // These tags mark the order as being created, which creating() tests.
            setTags("STATE_USER_TRIGGER_CREATE, STATE_CREATE_ORDER_CREATING");
            // Placing starts only after a pickup time is chosen.
            placing = order.chosenPickupTime().flatMap(time -> state.orderDataProvider.placeOrder(slot, store, billing, pickup, addressResolver, mainThread))
                    .subscribe(placed -> {
                        setTags("STATE_USER_TRIGGER_CREATE, STATE_CREATE_ORDER_OK");
                        // Closes with the placed order as the screen's result.
                        finish(placed);
                    }, error -> {
                        // Clearing the tags ends creating(), so confirm can be tried again.
                        setTags("");
                        // The generic failure; the order view model tells the known ones over it.
                        post(stateFactory.apply(ConfirmOrderViewModel.SHOW_ERROR, error));
                        new StateUpdateConsumer(order, 19).accept(error);
                    });
        } else if (ConfirmOrderViewModel.PICKUP_DETAILS.equals(action.type)) {
            // Opens the trip's pickup details sheet; its result is not used.
            disposables.add(mapLayers.pages.show(this, new app.map.layers.StyledLayerSupplier(mapLayers, trip, 0), null).subscribe());
        } else if (ConfirmOrderViewModel.BACK.equals(action.type)) {
            close();
        } else if (ConfirmOrderViewModel.CANCEL.equals(action.type)) {
            // Cancel keeps the screen open; only back closes it.
            cancelPlacing();
        }
    }

    /**
     * Drops the order being created; the cancel's tags let CancelStateObserver clear the order
     * state and finish the flow.
     */
    private void cancelPlacing() {
        // Does nothing unless an order is being created.
        if (creating()) {
            setTags("STATE_USER_TRIGGER_CANCEL, STATE_CREATE_ORDER_CANCELLING");
            // Subscribed while the cancelling tags are current, before they are cleared.
            disposables.add(order.orderFlow.stateTags.subscribeWith(new CancelStateObserver(order)));
            // Stops the place-order call, so its result or error no longer arrives.
            placing.dispose();
            setTags("");
        }
    }

    private boolean creating() {
        // True only from confirm until its result, error or cancel resets the tags.
        return order.orderFlow.stateTags.getValue().contains("STATE_CREATE_ORDER_CREATING");
    }

    private void setTags(String tags) {
        // Parses the comma-separated tag list and publishes it as the current tags.
        order.orderFlow.stateTags.onNext(TagUtils.parse(tags));
    }
}
