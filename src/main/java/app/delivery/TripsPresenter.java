package app.delivery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.actions.TripsAction;
import app.collections.ObservableSortedList;
import app.collections.TripOrdering;
import app.data.TripStatus;
import app.data.TripsQuery;
import app.details.TripDetailsOpener;
import app.di.AppComponent;
import app.di.Component;
import app.domain.Category;
import app.domain.Money;
import app.domain.Stop;
import app.entities.Assignment;
import app.events.TripsEvent;
import app.host.PresenterHost;
import app.interactors.Interactor;
import app.interactors.OrderRequestStep;
import app.interactors.RecoveryStep;
import app.list.Index;
import app.navigation.Transitions;
import app.orders.TripStatuses;
import app.rx.RxOperators;
import app.screen.BasePresenter;
import app.state.AppEvent;
import app.state.AppState;
import app.state.PickupRequest;
import app.store.StateFunctions;
import app.trips.TripsScreenView;
import app.ui.ViewContext;
import app.ui.ViewEvent;
import app.util.Clock;
import app.util.ListUtils;
import app.util.Pair;
import app.util.Strings;
import io.reactivex.disposables.Disposable;

public class TripsPresenter extends BasePresenter<TripsScreenView> {

    public final ObservableSortedList<PickupRequest> upcomingTrips;
    public final ObservableSortedList<PickupRequest> pastTrips;
    public final Clock clock;
    public Disposable loadSubscription;
    public Interactor repository;

    public boolean needsRefresh;
    public long remainingSeconds;

    public TripsPresenter(PresenterHost<AppState, AppEvent> host) {
        super(host);

        // The two lists use different TripOrdering types, so upcoming and past trips sort
        // differently.
        upcomingTrips = new ObservableSortedList<>(TripOrdering.byType(2));
        pastTrips = new ObservableSortedList<>(TripOrdering.byType(1));
        // True until the first page loads, so an empty first page still calls showTrips.
        needsRefresh = true;
        // -1 means no next cursor is known yet.
        remainingSeconds = -1;

        clock = ((AppState) state()).clock;
    }

    @Override
    public void inject(Component component) {
        AppComponent appComponent = (AppComponent) component;
        ViewContext viewContext = appComponent.coreComponent.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        view = new TripsScreenView(viewContext);
        repository = appComponent.interactorProvider.get();
    }

    @Override
    public void onStart() {
        // The fetch starts before super.onStart; it does nothing while a previous load is still
        // running.
        fetchTrips(-1);

        super.onStart();

        AppState state = (AppState) state();

        // Active trips already held in state are shown at once, before the stream subscriptions.
        for (PickupRequest r : state.trips) {
            if (isActive(r)) {
                upcomingTrips.insert(r);
                showTrips();
            }
        }

        disposables.d(new Disposable[] {
                state.tripAdded.subscribe(new StateConsumer(this, 0)),
                state.tripUpdated.subscribe(new StateConsumer(this, 1)),
                state.tripRemoved.subscribe(new StateConsumer(this, 2)),

                upcomingTrips.changes.subscribe(new StateConsumer(this, 3)),
                pastTrips.changes.subscribe(new StateConsumer(this, 4))
        });
    }

    @Override
    public Transitions.Direction getDirection() {
        return Transitions.Direction.LEFT_TO_RIGHT;
    }

    @Override
    public void onEvent(ViewEvent event) {
        TripsEvent action = (TripsEvent) event;

        switch (((TripsEvent.Type) action.type).ordinal()) {
            case 0:
                close();
                break;
            case 3:
                dispatch(new TripsAction(TripsAction.Type.CALL, action.payload));
                break;
            case 1:
                Index pos = (Index) action.payload;
                // Section 1 is the upcoming list; when upcoming is empty, the index is read from
                // past trips whatever its section.
                PickupRequest p = !upcomingTrips.isEmpty() && pos.section != 1 ? upcomingTrips.get(pos.position)
                                                                               : pastTrips.get(pos.position);
                disposables.d(new Disposable[] {
                    repository.runner.execute(this,
                        new OrderRequestStep(repository, p, 3),
                        new RecoveryStep(repository, 12))
                        .subscribe(new TripDetailsOpener(this, p))
                });
                break;
            case 2:
                if (isStarted()) {
                    // Only loads the next page when a positive cursor exists; the cursor passed is
                    // the stored value minus one.
                    if (remainingSeconds > 0) {
                        fetchTrips(remainingSeconds - 1);
                    }
                }
                break;
        }
    }

    public final void fetchTrips(long cursor) {
        // Only one load can run at a time; a request made while one is in flight is dropped.
        if (loadSubscription == null || loadSubscription.isDisposed()) {
            AppState state = (AppState) state();

            loadSubscription = state.query(new TripsQuery(cursor))
                    .m(new StateFunctions(state, 1))
                    .g(s -> {
                        showProgress();
                    })
                    .j(new StateConsumer(this, 5))
                    .o(RxOperators.NEXT_CURSOR)
                    .g(s -> {
                        showProgress();
                    })
                    .subscribe(new StateConsumer(this, 6),
                            new StateConsumer(this, 7));

            // Shows progress now that loadSubscription is set, so the flag reads true.
            showProgress();
        }
    }

    public final void showTrips() {
        ArrayList<Pair<TripsScreenView.Section, List<TripsScreenView.TripItem>>> trips = new ArrayList<>(2);

        // Empty sections are left out, so the view may get zero, one or two sections.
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

        dispatch(new TripsAction(TripsAction.Type.SHOW_TRIPS, trips));
    }

    public final boolean isActive(PickupRequest request) {
        return request.isScheduled() && TripStatuses.isActive(request.getStatus());
    }

    public final void showProgress() {
        dispatch(new TripsAction(TripsAction.Type.SHOW_PROGRESS,
                loadSubscription != null && !loadSubscription.isDisposed()));
    }

    public static TripsScreenView.TripItem buildTripItem(TripsPresenter t,
            PickupRequest r) {
        Category c = r.getCategory();
        TripStatus s = r.getStatus();
        Money f = r.getFare();
        // The final price wins when present; otherwise the estimate is shown.
        Money p = r.getFinalPrice() == null ? r.getEstimatedPrice() : r.getFinalPrice();
        boolean scheduled = r.isScheduled();
        long date = r.isScheduled() ? r.getScheduledTime() : r.getCreatedTime();
        Stop pickup = r.getPickup();
        Stop dropoff = TripStops.dropoff(r.getStops(), r.getDestinationId());

        String pinCode = null;
        Assignment assignment = r.assignment;
        // A pin is shown only for statuses where it applies and when it is non-empty.
        if (assignment != null && TripStatuses.isPinRelevant(r.getStatus())) {
            pinCode = assignment.getPinCode();
            if (Strings.isEmpty(pinCode)) {
                pinCode = null;
            } else {
                Long arrivedTime = r.getArrivedTime();
                if (arrivedTime != null && arrivedTime.longValue() > 0) {
                    long waitingTime = t.clock.now() - arrivedTime.longValue();
                    // Example: 30 min is 1,800,000 ms; at 31 min after arrival the pin is dropped.
                    // An arrival time of zero or null never hides it.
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
