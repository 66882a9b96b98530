/*
 * Drives the screen where the user places one trip stop by moving the map under a fixed pin. The
 * constructor puts a working waypoint into the stop's slot when that slot holds no stop with an
 * address. onStart wires the view, trip and pickup-time streams. Each settled map position becomes
 * a stop with a looked-up place, which is written into the slot and into the trip's selection.
 * Confirming sets selectionMade before closing; on any other exit onStop puts the slot back as it
 * was, removing it when the stop was new. The slot index decides pickup (0) versus dropoff
 * behaviour.
 */
package app.delivery;

import java.util.Objects;

import events.Action;
import events.EventSource;
import analytics.Analytics;
import framework.LayoutDirectional;
import common.LocationProvider;
import core.CoreFunctions;
import app.order.AppGraph;
import app.host.PresenterHost;
import android.os.Handler;
import io.reactivex.Observable;
import location.LocationRequest;
import mapselectview.MapSelectViewModel;
import model.FunctionWrapper;
import model.PickupTimestamp;
import observers.StateSubscriber;
import core.AppComponent;
import core.AppState;
import pickup.PickupTimeController;
import app.presenter.BasePresenter;
import io.reactivex.Scheduler;
import selection.MapSelections;
import route.ItemHolder;
import route.StopList;
import route.StopRepository;
import stops.WaypointItem;
import tracking.MapSelectProperties;
import trip.SelectionFilter;
import trip.TripViewModel;
import viewevents.MapSelectEvent;
import viewmessages.MapSelectMessage;
import app.address.AddressResolver;
import domain.Location;
import io.reactivex.disposables.SerialDisposable;
import map.MapCameraUpdate;
import model.Address;
import model.GeoPoint;
import model.Stop;
import model.StopType;

public class MapSelectPresenter extends BasePresenter<MapSelectViewModel> {
    /**
     * Runs once after the next location request result reaches onAction and is then cleared; it
     * stays set until that result arrives.
     */
    public Runnable pendingAction;
    /**
     * Whether the map under the pin is moving (then the point is not settled yet).
     */
    public final BusyFlag busyFlag = new BusyFlag();

    /**
     * A flag that is raised while something is in progress.
     */
    public static final class BusyFlag {
        public boolean busy;

        public void update(boolean busy) {
            this.busy = busy;
        }
    }
    /**
     * Set only by the confirm action; onStop reads it to decide whether to keep the edited slot or
     * restore the original.
     */
    public boolean selectionMade;
    public final TripViewModel mapController;
    public final LocationRequest mapSettings;
    public final boolean confirmOnly;
    public final int index;
    public final StopRepository selectionStore;
    public final WaypointItem waypointItem;
    /**
     * The slot's content when the screen opened, possibly null. onStop compares it by identity,
     * and onMapMoved copies it so the original stop itself is never edited.
     */
    public final ItemHolder initialItem;
    public final PickupTimeController waypointController;

    /**
     * Finds the place under the pin; the lookup under way for where the pin last settled.
     */
    public AddressResolver addressResolver;
    /**
     * Created in onStart. Setting a new lookup disposes the previous one, so only the latest
     * settle can write the slot.
     */
    public SerialDisposable placeLookup;

    public MapSelectPresenter(PresenterHost<AppState, AppComponent> presenterHost, TripViewModel tripViewModel, int index) {
        super(presenterHost);
        boolean pickup = false;
        this.selectionMade = false;
        this.mapController = tripViewModel;
        AppState state = (AppState) getActor();
        Handler handler = ((app.order.AppComponent) state.component).coreComponent.handler();
        Scheduler scheduler = state.scheduler;
        LocationProvider locationProvider = state.locationProvider;
        this.mapSettings = new LocationRequest(((core.AppView) host).foreground, null, null, true, true);
        // Only index 0, the pickup, hears the move streams: its confirm is off while the map
        // moves, and it shows whether the point under the pin is served.
        if (index == 0) {
            pickup = true;
        }
        this.confirmOnly = pickup;
        this.index = index;
        StopRepository stopList = tripViewModel.stops;
        this.selectionStore = stopList;
        this.waypointItem = new WaypointItem(stopList, handler, locationProvider, scheduler);
        this.initialItem = stopList.get(index);
        ItemHolder item = this.initialItem;
        PickupTimestamp pickupTimestamp = state.pickupTimestamp;
        // The working waypoint takes over the slot when the slot is empty or holds no stop with an
        // address; an existing addressed stop stays in place until the pin settles. When app state
        // has a pickup timestamp, it is copied into the waypoint first.
        if (item == null || !(item.item instanceof model.Stop) || ((model.Stop) item.item).address == null) {
            if (pickupTimestamp != null) {
                this.waypointItem.setTimestamp(pickupTimestamp, false);
            }
            stopList.set(index, this.waypointItem);
        }
        // The controller gets the same slot list and waypoint, so time changes it makes land in
        // the item this screen edits.
        this.waypointController = new PickupTimeController(index, stopList, this.waypointItem, handler, new FunctionWrapper(this));
    }

    @Override
    public void onAction(Action event) {
        MapSelectEvent d0 = (MapSelectEvent) event;
        // Ordinal 0 closes without selecting, 1 confirms and 2 carries a location request result.
        // Both closing paths log Map_Select with the confirm flag and the slot index.
        switch (((MapSelectEvent.Type) d0.type).ordinal()) {
            case 0:
                int idx = index;
                Analytics.logEvent("Map_Select", new MapSelectProperties(false, idx));
                close();
                break;
            case 1:
                int idx2 = index;
                Analytics.logEvent("Map_Select", new MapSelectProperties(true, idx2));
                this.selectionMade = true;
                close();
                break;
            case 2:
                LocationRequest.Result result = (LocationRequest.Result) d0.payload;
                this.mapSettings.handleResult(result, false);
                // The pending action is cleared after it runs, so a later result does not repeat
                // it.
                if (this.pendingAction != null) {
                    this.pendingAction.run();
                    this.pendingAction = null;
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        // Subscriptions are cleared first so no stream callback can write the slot after it is
        // restored below.
        disposables.clear();
        this.waypointController.release();
        this.selectionStore.setEditing(false);
        if (!this.selectionMade) {
            ItemHolder selectedItem = this.selectionStore.get(index);
            // This is an identity check: if the slot still holds the original item, nothing is
            // written. Otherwise a new stop (initialItem null) is removed, so a dropoff added at
            // index 2 vanishes again, and an existing stop is put back.
            if (selectedItem != this.initialItem) {
                StopList selectionStore = this.selectionStore;
                if (this.initialItem == null) {
                    selectionStore.remove(index);
                } else {
                    selectionStore.set(index, this.initialItem);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppState appState = (AppState) getActor();
        PickupTimestamp argument = appState.pickupTimestamp;
        // The controller is registered for state updates and primed with the current pickup
        // timestamp before refresh, so its first refresh uses that value.
        stateSubscribers.register((StateSubscriber<state.BaseState>) (StateSubscriber) this.waypointController);
        this.waypointItem.setTimestamp(argument, false);
        this.waypointController.timestamp = argument;
        this.waypointController.select(argument);
        this.waypointController.refresh(true, true);
        int availableSize = this.selectionStore.size();
        // The current item is shown only when the slot lies inside the list; for a slot at index
        // equal to size nothing is posted.
        if (availableSize > this.index) {
            ItemHolder selectedItem = this.selectionStore.get(this.index);
            post(new MapSelectMessage(MapSelectMessage.Type.SHOW_CURRENT_ITEM, selectedItem));
        }
        // Each PointStateConsumer gets its own kind number: 0 for route changes, 1 for trip
        // selections passing SelectionFilter, and 2 for timeline state and ETA combined by
        // ETA_STATE_MAPPER.
        disposables.addAll(appState.routeChanges.subscribe(new PointStateConsumer(this, 0)), this.mapController.selection.filter(new SelectionFilter(this)).subscribe(new PointStateConsumer(this, 1)), Observable.combineLatest(this.waypointController.timeline.state.updates, this.waypointController.etaChanges, CoreFunctions.ETA_STATE_MAPPER).subscribe(new PointStateConsumer(this, 2)));
        // Pickup (confirmOnly) starts with confirm off; every other stop starts with it on.
        post(new MapSelectMessage(MapSelectMessage.Type.ENABLE_CONFIRM, !this.confirmOnly));
        if (this.confirmOnly) {
            // Kinds 3 to 5 cover confirmations and the two move streams, one per value of the
            // boolean argument.
            disposables.addAll(MapSelections.confirmations(this.mapController).subscribe(new PointStateConsumer(this, 3)), MapSelections.moves(this.mapController, true).subscribe(new PointStateConsumer(this, 4)), MapSelections.moves(this.mapController, false).subscribe(new PointStateConsumer(this, 5)));
        }
        MapSelectMessage.WaypointType pointType = this.index == 0 ? MapSelectMessage.WaypointType.PICKUP : MapSelectMessage.WaypointType.DROPOFF;
        post(new MapSelectMessage(MapSelectMessage.Type.SET_WAYPOINT_TYPE, pointType));
        // A new stop has no place until the pin settles, so it can't be confirmed before.
        if (this.initialItem == null) {
            // Posted after the earlier ENABLE_CONFIRM, so for a new stop this one wins until
            // onMapMoved enables confirm again.
            post(new MapSelectMessage(MapSelectMessage.Type.ENABLE_CONFIRM, false));
        }
        // The SerialDisposable is built before mapMoves is subscribed, because onMapMoved uses it.
        // Adding it to disposables lets onStop cancel a lookup still running.
        this.placeLookup = new SerialDisposable();
        disposables.addAll(this.placeLookup, view.mapMoves.subscribe(this::onMapMoved));
    }

    /**
     * The map under the pin moved: the trip hears whether it moves. Where it settles, the new
     * waypoint takes the stop with the point and the place found there (no address when none is
     * known), goes into the stop's slot and is the trip's selection; a new stop can be confirmed
     * from then on. A later settle drops a lookup still under way.
     */
    void onMapMoved(MapCameraUpdate move) {
        // Every update is forwarded, including the settling one with moving false, so the trip
        // sees both the start and the end of a move.
        this.mapController.mapMoving.onNext(move.moving);
        if (move.moving) {
            return;
        }
        Location target = new Location(move.latitude, move.longitude);
        // A new stop (an empty slot past the last) starts as a plain waypoint.
        Stop stop = this.initialItem != null ? ((Stop) this.initialItem.item).copy() : new Stop(StopType.WAYPOINT);
        // The address is cleared so a place from the old point never stays on the new one when the
        // lookup finds nothing.
        stop.point = new GeoPoint(target);
        stop.address = null;
        // ignoreElement plus onErrorComplete turn a success, an empty result and a failure alike
        // into completion, so the slot is written in every case; only a success sets the address
        // first.
        this.placeLookup.set(this.addressResolver.resolve(target)
                .doOnSuccess(place -> stop.address = new Address(place.name, place.address))
                .ignoreElement()
                .onErrorComplete()
                .subscribe(() -> {
                    // The same waypoint instance is reused each time with only its item swapped,
                    // so the controller built in the constructor keeps pointing at it.
                    this.waypointItem.item = stop;
                    this.selectionStore.set(this.index, this.waypointItem);
                    this.mapController.selection.onNext(new util.Box(this.waypointItem));
                    if (this.initialItem == null) {
                        post(new MapSelectMessage(MapSelectMessage.Type.ENABLE_CONFIRM, true));
                    }
                }));
    }

    @Override
    public void inject(AppGraph appGraph) {
        // Builds the view model on the core event source and takes the address resolver. onStart
        // subscribes to view.mapMoves and onMapMoved calls addressResolver, so both rely on this
        // having run.
        EventSource bus0 = ((app.order.AppComponent) appGraph).coreComponent.eventSource();
        Objects.requireNonNull(bus0, "Cannot return null from a non-@Nullable component method");
        this.addressResolver = ((app.order.AppComponent) appGraph).coreComponent.addressResolver();
        MapSelectViewModel model = new MapSelectViewModel(bus0);
        this.view = model;
    }
}
