package app.destination.presenter;

import aj.UiEvent;

import app.delivery.MapSelectPresenter;
import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;

import domain.PlaceDetails;

import events.Action;
import events.EventSource;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import presenters.OrderPresenter;

import model.Address;
import model.GeoPoint;
import model.Stop;
import model.StopType;

import places.PlaceRepository;

import route.ItemHolder;
import route.StopList;
import route.StopRepository;

import suggestions.Suggestion;

import trip.TripViewModel;

/**
 * The route request screen, where the user picks the place of a trip's pickup, its destination
 * or one of its stops; its {@link Params} say which. The text typed in a field is looked up
 * among the known places and the places found are shown as hints; picking a hint (or a point on
 * the map) puts its place in the trip's stop. It finishes once the places it asks for are picked.
 */
public class RouteRequest extends OrderPresenter<RouteRequestFlow> {
    /**
     * The result when the places asked for are picked.
     */
    public static final Result DONE = new Result();

    /**
     * The destination the user picked, null until then.
     */
    public Object destination;

    public final TripViewModel tripViewModel;
    public final Params params;
    public final StopRepository stopRepository;

    /**
     * The part that edits the places the params ask for.
     */
    public final Presenter presenter;

    /**
     * Whether a point picked on the map is awaited.
     */
    public boolean selectionMade;

    public PlaceRepository places;

    /**
     * The user's actions, for the presenter.
     */
    public final PublishSubject<Action> actions = PublishSubject.create();

    /**
     * The presenter is chosen here and is final, so the mode holds for the screen's whole life.
     */
    public RouteRequest(PresenterHost host, TripViewModel tripViewModel, Params params) {
        super(host);
        this.tripViewModel = tripViewModel;
        this.params = params;
        // Stops added below go into the trip view model's own stop repository.
        this.stopRepository = tripViewModel.stops;
        // The pickup and the destination are asked for in their own slots, so the destination's
        // slot is made when the route has only its pickup.
        if (params.mode != 2 && stopRepository.size() < 2) {
            stopRepository.add(new Stop(StopType.DESTINATION));
        }
        // The route must hold a stop at index 0, the pickup. It becomes the trip's pickup only
        // once it has a point.
        Stop pickup = (Stop) stopRepository.get(0).item;
        if (pickup.point != null) {
            tripViewModel.pickup.set(Optional.of(pickup));
        }
        // Any mode but 1 and 2, including 3, gets the coordinator for pickup and destination.
        switch (params.mode) {
            case 1:
                presenter = new ToolbarDestinationEditPresenter(this::post, tripViewModel, this::done);
                break;
            case 2:
                presenter = new DestinationWaypointPresenter(this::post, tripViewModel, params.index, this::done);
                break;
            default:
                presenter = new PickupDestinationCoordinator(this::post, tripViewModel, this::done);
                break;
        }
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        // Without a component the view gets its own event source and places stays null. Search and
        // hint picks read places.
        view = new RouteRequestFlow(component != null ? component.coreComponent.eventSource() : new EventSource());
        places = component != null ? component.coreComponent.placeRepository() : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
        post(new UiEvent(UiEvent.Type.SET_PICKUP_STATE, presenter.defaultFlags()));
        post(new UiEvent(UiEvent.Type.SET_DESTINATION_STATE, presenter.currentFlags()));
        // switchMap drops the lookup for an older text once a newer text arrives, so the hints
        // follow the latest text.
        disposables.addAll(
                presenter.labelEvents(actions)
                        .switchMap(label -> search(label.first))
                        .subscribe(new ViewEventListener(this, 0)),
                presenter.selectionEvents(actions).subscribe());
    }

    @Override
    public void onStop() {
        // The presenter stops before the base class tears down, the reverse of onStart.
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onAction(Action action) {
        if (action.type == RouteRequestFlow.Type.SELECT_HINT) {
            Suggestion hint = (Suggestion) action.payload;
            // A hint is only a suggestion, so its details are fetched before pick. A failed fetch
            // is logged and nothing is picked.
            disposables.add(places.details(hint.place, hint.place.id).subscribe(this::pick, error -> logger.error(error, "No place details")));
        } else if (action.type == RouteRequestFlow.Type.SELECT_ON_MAP) {
            selectionMade = true;
            // The index is read once, before the map screen opens; both handlers below use it.
            int index = presenter.currentIndex();
            MapSelectPresenter mapSelect = new MapSelectPresenter(host, tripViewModel, index);
            // The pick-on-map screen closes with no result: its listener reads the closed presenter.
            // A place picked there is the route's like a picked hint.
            disposables.add(host.present(this, () -> mapSelect, null)
                    .defaultIfEmpty(mapSelect)
                    .doOnSuccess(closed -> {
                        // doOnSuccess runs took before ViewEventListener gets the closed
                        // presenter. doAfterSuccess fires stateUpdates only after that listener
                        // has run.
                        if (mapSelect.selectionMade) {
                            took(index, (Stop) stopRepository.get(index).item);
                        }
                    })
                    .doAfterSuccess(closed -> {
                        if (mapSelect.selectionMade) {
                            tripViewModel.stateUpdates.onNext(index);
                        }
                    })
                    .subscribe(new ViewEventListener(this, 2)));
        } else if (action.type == RouteRequestFlow.Type.DONE) {
            // The presenter decides whether the screen is done; it was given done() for that.
            presenter.complete();
        } else {
            // Everything else, the fields' text changes included, feeds the presenter's label and
            // selection streams.
            actions.onNext(action);
        }
    }

    /**
     * The hints for the text: the known places whose names hold it; none for an empty text. The
     * progress shows while they are looked up.
     */
    public Observable<List<Suggestion>> search(String text) {
        // Null or blank text clears the hints with no lookup and no progress.
        if (text == null || text.trim().isEmpty()) {
            return Observable.just(Collections.emptyList());
        }
        // Progress shows on subscribe. It hides on completion or disposal, so a lookup dropped by
        // switchMap does not leave it on.
        ViewEventListener progress = new ViewEventListener(this, 1);
        // An empty lookup and any error both give an empty list, so this stream never ends the
        // label stream with an error.
        return places.search(text.trim(), null, null, null)
                .toSingle(Collections.emptyList())
                .map(found -> {
                    List<Suggestion> hints = new ArrayList<>();
                    for (domain.PlaceSuggestion place : found) {
                        hints.add(new Suggestion(place));
                    }
                    return hints;
                })
                .onErrorReturnItem(Collections.emptyList())
                .doOnSubscribe(subscription -> progress.accept(Boolean.TRUE))
                .doFinally(() -> progress.accept(Boolean.FALSE))
                .toObservable();
    }

    /**
     * The stop at the index now holds a picked place: the trip's pickup or the route's destination
     * takes it.
     */
    private void took(int index, Stop stop) {
        // Index 0 is the pickup and the last index is the destination; stops between change
        // neither. With a single stop, index 0 wins.
        if (index == 0) {
            tripViewModel.pickup.set(Optional.of(stop));
        } else if (index == stopRepository.size() - 1) {
            destination = stop;
        }
    }

    /**
     * Puts the picked place in the stop being edited (a new stop at the end when it is one past
     * the last), shows it, and tells the presenter.
     */
    public void pick(PlaceDetails place) {
        int index = presenter.currentIndex();
        // Example: with 3 stops, index 3 appends a waypoint at 3, and so does any larger index.
        if (index >= stopRepository.size()) {
            index = stopRepository.size();
            stopRepository.add(new Stop(StopType.WAYPOINT));
        }
        ItemHolder holder = stopRepository.get(index);
        Stop stop = ((Stop) holder.item).copy();
        stop.address = new Address(place.name, place.address);
        stop.point = new GeoPoint(place.location);
        // took, notifyChanged and the listeners read holder.item, so it is set before them.
        holder.item = stop;
        took(index, stop);
        stopRepository.notifyChanged(index, holder, StopList.Change.Everything);
        emit(presenter.eventType(), holder);
        // Picking a place clears the hints.
        post(new UiEvent(UiEvent.Type.SHOW_HINTS, Collections.emptyList()));
        presenter.complete();
        // The trip's state is told last, after the stop, the fields and the presenter are updated.
        tripViewModel.stateUpdates.onNext(index);
    }

    /**
     * Shows the stop's place in the field of the event type.
     */
    public void emit(UiEvent.Type type, ItemHolder holder) {
        post(new UiEvent(type, holder));
    }

    private void done() {
        // close() keeps this result and does not turn it into BACK.
        finish(DONE);
    }

    /**
     * Backing out of the screen finishes it with {@link Result#BACK}.
     */
    @Override
    public void close() {
        // A result set before, such as DONE, is kept; only a close with no result becomes BACK.
        if (result == null) {
            result = Result.BACK;
        }
        super.close();
    }

    /**
     * Which place is asked for: mode 1 the destination (the last place), 2 the stop at
     * {@code index} (a new stop when index is the number of stops), 3 the pickup.
     */
    public static final class Params {
        public final int mode;
        /**
         * Read only in mode 2; the one-argument constructor sets it to 0.
         */
        public final int index;

        public Params(int mode) {
            this(mode, 0);
        }

        public Params(int mode, int index) {
            this.mode = mode;
            this.index = index;
        }
    }
}
