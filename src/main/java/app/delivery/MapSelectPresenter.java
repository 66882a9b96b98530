package app.delivery;

import java.util.Objects;

import actions.Action;
import actions.EventSource;
import analytics.Analytics;
import base.LayoutDirectional;
import common.LocationProvider;
import core.CoreFunctions;
import app.order.AppGraph;
import di.AppGraphImpl;
import handlers.Handler;
import hosting.PresenterContext;
import hosting.PresenterHost;
import io.reactivex.q_2;
import location.LocationRequest;
import mapselectview.MapSelectViewModel;
import model.FunctionWrapper;
import model.PickupTimestamp;
import nesting.ChildPresenter;
import passenger.AppComponent;
import passenger.AppState;
import pickup.PickupTimeController;
import presenter.BasePresenter;
import scheduling.Scheduler;
import selection.MapSelections;
import stops.ItemHolder;
import stops.StopList;
import stops.StopRepository;
import stops.WaypointItem;
import tracking.AppConfig;
import tracking.MapSelectProperties;
import trip.SelectionFilter;
import trip.TripViewModel;
import viewevents.MapSelectEvent;
import viewmessages.MapSelectMessage;

/**
 * Lets the user pick the stop at one index on the map; if the screen closes without a confirmed
 * selection, that stop is put back the way it was.
 */
public class MapSelectPresenter extends BasePresenter<MapSelectViewModel> {
    public Runnable pendingAction;
    public boolean selectionMade;
    public final TripViewModel mapController;
    public final LocationRequest mapSettings;
    public final boolean confirmOnly;
    public final int index;
    public final StopRepository selectionStore;
    public final WaypointItem waypointItem;
    public final ItemHolder initialItem;
    public final PickupTimeController waypointController;

    public MapSelectPresenter(PresenterHost<AppState, AppComponent> presenterHost, TripViewModel tripViewModel, int index) {
        super(presenterHost);
        boolean pickup = false;
        this.selectionMade = false;
        this.mapController = tripViewModel;
        PresenterContext<AppState, AppComponent> host = this.host;
        AppState state = getState();
        Handler handler = host.handler();
        Scheduler scheduler = host.scheduler;
        LocationProvider locationProvider = state.locationProvider;
        this.mapSettings = new LocationRequest(host.locationClient(), host.permissionChecker(), host.settingsClient(), true, true);
        // Only index 0, the pickup, needs an explicit confirm; every other stop is confirmed by
        // the move streams.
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
        // An empty slot is filled with the new waypoint, carrying the pickup time, so the time
        // controller edits a real entry.
        if (item == null || item.place == null) {
            if (pickupTimestamp != null) {
                this.waypointItem.setTimestamp(pickupTimestamp, false);
                stopList.set(index, this.waypointItem);
            }
        }
        this.waypointController = new PickupTimeController(index, stopList, this.waypointItem, handler, new FunctionWrapper(this));
    }

    @Override
    public void onAction(Action event) {
        MapSelectEvent d0 = (MapSelectEvent) event;
        switch (((MapSelectEvent.Type) d0.type).ordinal()) {
            case 0:
                int idx = index;
                int DEV = AppConfig.mode;
                Analytics.logEventWithProperties("Map_Select", new MapSelectProperties(false, idx));
                close();
                break;
            case 1:
                int idx2 = index;
                int DEV2 = AppConfig.mode;
                Analytics.logEventWithProperties("Map_Select", new MapSelectProperties(true, idx2));
                this.selectionMade = true;
                close();
                break;
            case 2:
                LocationRequest.Result result = (LocationRequest.Result) d0.payload;
                this.mapSettings.handleResult(result, false);
                // A deferred action runs once, after the location settings result, and is then
                // cleared so it never runs twice.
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
        // Subscriptions are cleared first so restoring the stop below does not feed updates back
        // into this screen.
        disposables.f();
        this.waypointController.stop();
        this.selectionStore.setEditing(false);
        // Unless the user confirmed, the original entry is put back, or the slot is removed if it
        // started empty.
        if (!this.selectionMade) {
            ItemHolder selectedItem = this.selectionStore.get(index);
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
        AppState appState = getState();
        PickupTimestamp argument = appState.pickupTimestamp;
        // The time controller must be attached and seeded with the pickup time before refresh, so
        // its first output uses the current value.
        children.attach((ChildPresenter<LayoutDirectional>) (ChildPresenter) this.waypointController);
        this.waypointItem.setTimestamp(argument, false);
        this.waypointController.pickupTimestamp = argument;
        this.waypointController.update(argument);
        this.waypointController.refresh(true, true);
        int availableSize = this.selectionStore.size();
        // Guards against an index past the end of the list, for example after a restore removed
        // the slot.
        if (availableSize > this.index) {
            ItemHolder selectedItem = this.selectionStore.get(this.index);
            send(new MapSelectMessage(MapSelectMessage.Type.SHOW_CURRENT_ITEM, selectedItem));
        }
        disposables.d(appState.changes.subscribe(new PointStateConsumer(this, 0)), this.mapController.selection.q(new SelectionFilter(this)).subscribe(new PointStateConsumer(this, 1)), q_2.d(this.waypointController.timeline.state.updates, this.waypointController.etaChanges, CoreFunctions.ETA_STATE_MAPPER).subscribe(new PointStateConsumer(this, 2)));
        // The confirm button is disabled exactly when confirmOnly is true, which is at the pickup
        // index.
        send(new MapSelectMessage(MapSelectMessage.Type.ENABLE_CONFIRM, !this.confirmOnly));
        if (this.confirmOnly) {
            disposables.d(MapSelections.confirmations(this.mapController).subscribe(new PointStateConsumer(this, 3)), MapSelections.moves(this.mapController, true).subscribe(new PointStateConsumer(this, 4)), MapSelections.moves(this.mapController, false).subscribe(new PointStateConsumer(this, 5)));
        }
        MapSelectMessage.WaypointType pointType = this.index == 0 ? MapSelectMessage.WaypointType.PICKUP : MapSelectMessage.WaypointType.DROPOFF;
        send(new MapSelectMessage(MapSelectMessage.Type.SET_WAYPOINT_TYPE, pointType));
    }

    @Override
    public void inject(AppGraph appGraph) {
        EventSource bus0 = ((AppGraphImpl) appGraph).coreComponent.eventSource();
        Objects.requireNonNull(bus0, "Cannot return null from a non-@Nullable component method");
        MapSelectViewModel model = new MapSelectViewModel(bus0);
        this.viewModel = model;
    }
}
