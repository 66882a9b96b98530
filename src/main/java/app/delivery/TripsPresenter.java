/*
 * Drives the trips screen with two sorted lists, upcoming and past, filled from the app state's
 * orders and from paged trip queries and redrawn as sectioned items. onStart starts the first
 * fetch and seeds upcoming with the active orders already in state. It then subscribes
 * StateConsumer handlers to the order added, changed and removed events and to both lists' change
 * streams. fetchTrips runs one query at a time, merges each page through StateConsumer mode 5,
 * stores the next cursor in remainingSeconds and updates the progress indicator.
 */
package app.delivery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.actions.TripsAction;
import app.collections.ObservableSortedList;
import app.collections.TripOrdering;
import domain.OrderStatus;
import app.data.TripsQuery;
import app.details.TripDetailsOpener;
import app.order.AppComponent;
import app.order.AppGraph;
import app.domain.Category;
import model.Money;
import model.Stop;
import app.entities.Assignment;
import app.events.TripsEvent;
import app.host.PresenterHost;
import app.map.layers.MapLayerModule;
import app.map.layers.LayerCallback;
import app.map.layers.SourceLayerSupplier;
import app.list.Index;
import framework.LayoutDirectional;
import app.orders.TripStatuses;
import app.rx.RxOperators;
import app.presenter.BasePresenter;
import core.AppState;
import core.PickupRequest;
import app.store.StateFunctions;
import app.trips.TripsScreenView;
import events.Action;
import events.EventSource;
import app.util.Clock;
import app.util.ListUtils;
import common.Pair;
import app.util.Strings;
import io.reactivex.disposables.Disposable;

public class TripsPresenter extends BasePresenter<TripsScreenView> {

    public final ObservableSortedList<PickupRequest> upcomingTrips;
    public final ObservableSortedList<PickupRequest> pastTrips;
    public final Clock clock;
    public Disposable loadSubscription;
    public MapLayerModule repository;

    public boolean needsRefresh;
    public long remainingSeconds;

    public TripsPresenter(PresenterHost<AppState, ?> host) {
        super(host);

        // The upcoming and past lists use different TripOrdering types, so each section has its
        // own sort order.
        upcomingTrips = new ObservableSortedList<>(TripOrdering.byType(2));
        pastTrips = new ObservableSortedList<>(TripOrdering.byType(1));
        // Forces the first loaded page to redraw even when it adds no trips.
        needsRefresh = true;
        // -1 means no cursor is known yet; load-more fetches only while this value is positive.
        remainingSeconds = -1;

        clock = ((AppState) getActor()).clock;
    }

    @Override
    public void inject(AppGraph component) {
        AppComponent appComponent = (AppComponent) component;
        EventSource viewContext = appComponent.coreComponent.eventSource();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        view = new TripsScreenView(viewContext);
        repository = appComponent.telemetrySupplier.get();
    }

    @Override
    public void onStart() {
        // The first fetch starts before super.onStart runs and before the existing orders are
        // seeded.
        fetchTrips(-1);

        super.onStart();

        AppState state = (AppState) getActor();

        for (PickupRequest r : state.orders) {
            // showTrips runs after each inserted order, so several active orders cause several
            // redraws.
            if (isActive(r)) {
                upcomingTrips.insert(r);
                showTrips();
            }
        }

        // Modes 3 and 4 redraw whenever either list emits a change, on top of the explicit
        // showTrips calls in the other handlers.
        disposables.addAll(new Disposable[] {
                state.orderAdded.subscribe(new StateConsumer(this, 0)),
                state.ordersChanged.subscribe(new StateConsumer(this, 1)),
                state.orderRemoved.subscribe(new StateConsumer(this, 2)),

                upcomingTrips.changes.subscribe(new StateConsumer(this, 3)),
                pastTrips.changes.subscribe(new StateConsumer(this, 4))
        });
    }

    @Override
    public LayoutDirectional.Transition getTransition() {
        return LayoutDirectional.Transition.LEFT_TO_RIGHT;
    }

    @Override
    public void onAction(Action event) {
        TripsEvent action = (TripsEvent) event;

        switch (((TripsEvent.Type) action.type).ordinal()) {
            case 0:
                close();
                break;
            case 3:
                post(new TripsAction(TripsAction.Type.CALL, action.payload));
                break;
            case 1:
                Index pos = (Index) action.payload;
                // Section 1 reads from upcoming trips; any other section, or an empty upcoming
                // list, reads from past trips at the given position.
                PickupRequest p = !upcomingTrips.isEmpty() && pos.section != 1 ? upcomingTrips.get(pos.position)
                                                                               : pastTrips.get(pos.position);
                disposables.addAll(new Disposable[] {
                    repository.host.present(this,
                        new SourceLayerSupplier(repository, p, 3),
                        new LayerCallback(repository, 12))
                        .subscribe(new TripDetailsOpener(this, p))
                });
                break;
            case 2:
                // Load-more runs only while started and while a positive cursor remains; for
                // example, remainingSeconds of 5 fetches with cursor 4.
                if (started) {
                    if (remainingSeconds > 0) {
                        fetchTrips(remainingSeconds - 1);
                    }
                }
                break;
        }
    }

    public final void fetchTrips(long cursor) {
        // A new query starts only when none is running, so load-more events that arrive during a
        // load are dropped.
        if (loadSubscription == null || loadSubscription.isDisposed()) {
            AppState state = (AppState) getActor();

            // Each page is mapped through StateFunctions, merged into the lists by mode 5 and
            // reduced to its next cursor, which mode 6 stores; failures go to mode 7. showProgress
            // is posted after each success stage, each time reporting whether loadSubscription is
            // still undisposed.
            loadSubscription = state.query(new TripsQuery(cursor))
                    .map(new StateFunctions(state, 1))
                    .doAfterSuccess(s -> {
                        showProgress();
                    })
                    .doOnSuccess(new StateConsumer(this, 5))
                    .map(RxOperators.NEXT_CURSOR)
                    .doAfterSuccess(s -> {
                        showProgress();
                    })
                    .subscribe(new StateConsumer(this, 6),
                            new StateConsumer(this, 7));

            // Posted after the assignment, so progress shows as running unless the query has
            // already finished.
            showProgress();
        }
    }

    public final void showTrips() {
        // Holds at most two sections, and an empty list adds none, so with both lists empty
        // SHOW_TRIPS carries an empty list.
        ArrayList<Pair<TripsScreenView.Section, List<TripsScreenView.TripItem>>> trips = new ArrayList<>(2);

        if (!upcomingTrips.isEmpty()) {
            TripsScreenView.Section id = new TripsScreenView.Section(1);
            List<TripsScreenView.TripItem> upcomingTripsItems = ListUtils.map(upcomingTrips,
                    new TripMapper(this, 0));
            trips.add(new Pair<>(id, upcomingTripsItems));
        }

        if (!pastTrips.isEmpty()) {
            TripsScreenView.Section id = new TripsScreenView.Section(2);
            List<TripsScreenView.TripItem> upcomingTripsItems = ListUtils
                    .map(pastTrips, new TripMapper(this, 1));
            trips.add(new Pair<>(id, upcomingTripsItems));
        }

        post(new TripsAction(TripsAction.Type.SHOW_TRIPS, trips));
    }

    public final boolean isActive(PickupRequest request) {
        // An order is active only when it is scheduled and its status is active, so unscheduled
        // orders never count as upcoming.
        return request.isScheduled() && TripStatuses.isActive(request.status());
    }

    public final void showProgress() {
        // The indicator is on only while a load subscription exists and is not disposed.
        post(new TripsAction(TripsAction.Type.SHOW_PROGRESS,
                loadSubscription != null && !loadSubscription.isDisposed()));
    }

    public static TripsScreenView.TripItem buildTripItem(TripsPresenter t,
            PickupRequest r) {
        Category c = r.getCategory();
        OrderStatus s = r.status();
        Money f = r.getFare();
        // The shown price prefers the final cost and falls back to the estimate when no final cost
        // is set.
        Money p = r.getFinalCost() == null ? r.getEstimatedCost() : r.getFinalCost();
        boolean scheduled = r.isScheduled();
        // Scheduled trips show their scheduled time, and other trips show their creation time.
        long date = r.isScheduled() ? r.getScheduledTime() : r.getCreatedTime();
        Stop pickup = r.getPickup();
        Stop dropoff = TripStops.dropoff(r.getStops(), r.getDestinationId());

        String pinCode = null;
        Assignment assignment = r.assignment;
        // A pin code is kept only when there is an assignment, the status is pin-relevant and the
        // code is not empty.
        if (assignment != null && TripStatuses.isPinRelevant(r.status())) {
            pinCode = assignment.getPinCode();
            if (Strings.isEmpty(pinCode)) {
                pinCode = null;
            } else {
                Long arrivedTime = r.getArrivedTime();
                // A missing or non-positive arrival time keeps the pin; otherwise an arrival 31
                // minutes ago gives 1,860,000 ms, which is above the 1,800,000 limit, so the pin
                // is dropped.
                if (arrivedTime != null && arrivedTime.longValue() > 0) {
                    long waitingTime = t.clock.now() - arrivedTime.longValue();
                    if (waitingTime > 1000 * 60 * 30) {
                        // The pin code is hidden once 30 minutes have passed since arrival
                        pinCode = null;
                    }
                }
            }
        }

        return new TripsScreenView.TripItem(
                c,
                s,
                f,
                p,
                scheduled,
                date,
                pickup,
                dropoff,
                pinCode);
    }
}
