/*
 * Lets the user pick a point on a map, kept in the stop at index 0 of a one-item StopRepository.
 * The constructor wires a location access, that repository, a points layer and a pickup-time
 * controller together. onStart registers the controller and a selection listener, syncs the pickup
 * timestamp, and subscribes to timestamp changes, and onStop undoes this. onAction closes,
 * finishes with stop 0, forwards location updates (running a one-shot pendingCallback), or, when
 * the camera settles, resolves the address there and writes point and address into stop 0.
 */
package app.delivery;

import java.util.Objects;

import actions.WaypointAction;
import core.AppState;
import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import events.Action;
import events.EventSource;
import intents.WaypointEvent;
import location.LocationAccess;
import model.FunctionWrapper;
import model.PickupTimestamp;
import model.Stop;
import observers.StateSubscriber;
import pickup.PickupTimeController;
import app.presenter.BasePresenter;
import route.PointsLayer;
import route.StopList;
import route.StopRepository;
import io.reactivex.Scheduler;
import state.BaseState;
import android.os.Handler;
import app.data.AppConfig;
import app.ride.map.MapPresenter;

public class WaypointPresenter extends BasePresenter<MapPresenter> {
    public final LocationAccess mapController;
    public final PickupTimeController bottomSheet;
    public final StopRepository pointsModel;
    public final PointsLayer pointsLayer;
    /**
     * Set to stop 0 only when the user confirms, just before finish.
     */
    public Stop selectedPoint;
    /**
     * Run once after the next location update, then cleared.
     */
    public Runnable pendingCallback;
    /**
     * Added in onStart and removed in onStop.
     */
    public final StopList.Listener mapListener = new ItemSelectionListener(this);

    public WaypointPresenter(PresenterHost<AppState, core.AppComponent> host) {
        super(host);
        AppState state = (AppState) getActor();
        Handler handler = ((AppComponent) state.component).coreComponent.handler();
        Scheduler scheduler = state.scheduler;
        AppConfig config = state.config;
        mapController = new LocationAccess(((core.AppView) host).foreground, null, null,
                true, true);
        pointsModel = new StopRepository(scheduler, state);
        pointsLayer = new PointsLayer(pointsModel, handler, config, scheduler);
        // Shows the current pickup timestamp from construction on. onStart updates it again.
        pointsLayer.update(state.pickupTimestamp, false);
        pointsModel.attach(0, pointsLayer);
        bottomSheet = new PickupTimeController(0, pointsModel, pointsLayer,
                handler, new FunctionWrapper(this));
    }

    /**
     * Finds the place under the pin.
     */
    public app.address.AddressResolver addressResolver;

    /**
     * Stands for "no place known at the point": both address lines are empty.
     */
    static final model.Address NO_ADDRESS = new model.Address(null, null);

    /**
     * Puts the point and its address (null for NO_ADDRESS) into the stop at index 0, whose
     * listeners show it, and lets the pin settle.
     */
    void showPoint(model.GeoPoint point, model.Address address) {
        // Expects the repository to hold a Stop at index 0.
        Stop stop = (Stop) pointsModel.get(0).item;
        stop.point = point;
        // Compared by identity, so only the NO_ADDRESS instance becomes null. Another Address
        // whose lines are both null is kept.
        stop.address = address == NO_ADDRESS ? null : address;
        pointsModel.notifyChanged(0, pointsModel.get(0), StopList.Change.Everything);
        // Ends the WORKING state posted when the camera started moving.
        post(new WaypointAction(WaypointAction.Kind.SET_POINT_STATE, WaypointAction.PointState.IDLE));
    }

    @Override
    public void inject(AppGraph graph) {
        addressResolver = ((AppComponent) graph).coreComponent.addressResolver();
        EventSource sink = ((AppComponent) graph).coreComponent.eventSource();
        Objects.requireNonNull(sink, "Cannot return null from a non-@Nullable component method");
        view = new MapPresenter(sink);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppState state = (AppState) getActor();
        // Registered here and released in onStop, so the controller follows state only while
        // started.
        stateSubscribers.register((StateSubscriber<BaseState>) (StateSubscriber) bottomSheet);
        pointsModel.addListener(mapListener);
        PickupTimestamp timestamp = state.pickupTimestamp;
        pointsLayer.update(timestamp, false);
        bottomSheet.timestamp = timestamp;
        bottomSheet.select(timestamp);
        bottomSheet.refresh(true, true);
        // Each new pickup timestamp goes to a LocationConsumer of type 0.
        disposables.addAll(
                state.pickupTimestamps.subscribe(new LocationConsumer(this, 0))
        );
        post(new WaypointAction(WaypointAction.Kind.SET_WAYPOINT_TYPE,
                WaypointAction.Place.PLACE));
    }

    @Override
    public void onStop() {
        disposables.clear();
        bottomSheet.release();
        pointsModel.listeners.remove(mapListener);
    }

    @Override
    public void onAction(Action action) {
        WaypointEvent event = (WaypointEvent) action;
        WaypointEvent.Type kind = (WaypointEvent.Type) event.type;
        switch (kind.ordinal()) {
            case 0:
                close();
                break;
            case 1:
                selectedPoint = (Stop) pointsModel.get(0).item;
                finish(selectedPoint);
                break;
            case 2:
                // The update always reaches the location access before any pending callback runs.
                mapController.handleUpdate((LocationAccess.Update) event.payload, false);
                Runnable command = pendingCallback;
                if (command != null) {
                    command.run();
                    // Cleared after running, so each stored callback runs at most once.
                    pendingCallback = null;
                }
                // Returns early and skips render. Only cases 0 and 1 reach render.
                return;
            case 3: {
                map.MapCameraUpdate move = (map.MapCameraUpdate) event.payload;
                // While the map moves the pin is up; where it settles, the stop at index 0 takes the
                // point and the address of the place found there (none when no place is known).
                if (move.moving) {
                    post(new WaypointAction(WaypointAction.Kind.SET_POINT_STATE, WaypointAction.PointState.WORKING));
                    return;
                }
                domain.Location target = new domain.Location(move.latitude, move.longitude);
                disposables.add(addressResolver.resolve(target)
                        .map(place -> new model.Address(place.name, place.address))
                        .toSingle(NO_ADDRESS)
                        .subscribe(address -> showPoint(new model.GeoPoint(target), address),
                                error -> showPoint(new model.GeoPoint(target), NO_ADDRESS)));
                return;
            }
            default:
                return;
        }
        // Reached only after close or finish.
        render();
    }
}
