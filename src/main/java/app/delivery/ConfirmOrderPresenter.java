package app.delivery;

import app.address.AddressResolver;
import app.confirm.ConfirmOrderViewModel;
import app.domain.DeliverySlot;
import app.host.PresenterHost;
import app.model.StoreSelection;
import app.order.AppComponent;
import app.order.AppGraph;
import app.payment.BillingInfo;
import app.presenter.BasePresenter;

import core.AppState;

import domain.Location;

import events.Action;
import events.EventSource;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import map.MapCameraUpdate;

import model.PickupTimestamp;

/**
 * Presenter of the confirm-order screen: it shows the place at the pickup pin and the minutes to
 * pickup, follows the pin as the user moves the map, and on confirm places the order (see
 * app.order.OrderDataProvider.placeOrder) while showing its progress; cancel drops the order
 * being created. When the order is placed the screen closes with the placed order as its result.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderViewModel> {
    public final DeliverySlot slot;
    public final StoreSelection store;
    public final BillingInfo billing;
    public final Long etaMinutes;
    public PickupTimestamp pickup;

    public AppState state;
    public AddressResolver addressResolver;
    public Scheduler mainThread;

    /**
     * Whether an order is being created, and its request while it is.
     */
    public boolean creating;
    public Disposable placing;

    public ConfirmOrderPresenter(PresenterHost<AppState, core.AppComponent> host, PickupTimestamp pickup, DeliverySlot slot,
            StoreSelection store, BillingInfo billing, Long etaMinutes) {
        super(host);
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
        this.state = (AppState) host.getState();
        this.addressResolver = component.coreComponent.addressResolver();
        this.mainThread = component.coreComponent.scheduler();
        this.view = new ConfirmOrderViewModel(eventSource);
    }

    @Override
    public void onStart() {
        super.onStart();
        post(stateFactory.apply(ConfirmOrderViewModel.SHOW_ETA, etaMinutes));
        showPickup();
    }

    /**
     * Leaving the screen drops the order being created.
     */
    @Override
    public void close() {
        cancelPlacing();
        super.close();
    }

    /**
     * Shows the place at the pin, or the warning that the pin has no address.
     */
    public void showPickup() {
        disposables.add(addressResolver.resolve(new Location(pickup.latitude, pickup.longitude))
                .subscribe(place -> post(stateFactory.apply(ConfirmOrderViewModel.SHOW_PICKUP, place)),
                        error -> post(stateFactory.apply(ConfirmOrderViewModel.SHOW_PICKUP, null)),
                        () -> post(stateFactory.apply(ConfirmOrderViewModel.SHOW_PICKUP, null))));
    }

    @Override
    public void onAction(Action action) {
        if (ConfirmOrderViewModel.MAP_MOVED.equals(action.type)) {
            MapCameraUpdate update = (MapCameraUpdate) action.payload;
            // The pickup follows the pin once the map settles; no order is confirmed meanwhile.
            if (!update.moving && !creating) {
                pickup = new PickupTimestamp(update.latitude, update.longitude, pickup.radius, System.currentTimeMillis());
                showPickup();
            }
        } else if (ConfirmOrderViewModel.CONFIRM.equals(action.type)) {
            if (creating) {
                return;
            }
            creating = true;
            post(stateFactory.apply(ConfirmOrderViewModel.SHOW_CREATING, true));
            placing = state.orderDataProvider.placeOrder(slot, store, billing, pickup, addressResolver, mainThread)
                    .subscribe(placed -> {
                        creating = false;
                        finish(placed);
                    }, error -> {
                        creating = false;
                        logger.error("Order creation failed. " + error.getMessage());
                        post(stateFactory.apply(ConfirmOrderViewModel.SHOW_CREATING, false));
                        post(stateFactory.apply(ConfirmOrderViewModel.SHOW_ERROR, error));
                    });
        } else if (ConfirmOrderViewModel.BACK.equals(action.type)) {
            close();
        } else if (ConfirmOrderViewModel.CANCEL.equals(action.type)) {
            cancelPlacing();
            post(stateFactory.apply(ConfirmOrderViewModel.SHOW_CREATING, false));
        }
    }

    private void cancelPlacing() {
        if (creating) {
            placing.dispose();
            creating = false;
        }
    }
}
