package app.pickup;

import routing.RouteEstimator;

/**
 * The order screen's view model; its route estimator prepares the route of a pickup request, and
 * it tells the screen what to show through its commands.
 */
public class OrderViewModel {
    /**
     * Given by a screen that plans routes; null on the confirm-order screen, which plans none.
     */
    public RouteEstimator routeEstimator;

    /**
     * The pickup the order is being made for; null while none is asked.
     */
    public core.PickupRequest pickupRequest;

    /**
     * Made with the model; its start must run before chosenPickupTime is used.
     */
    public final PickupFlow orderFlow = new PickupFlow();

    /**
     * The runnable waiting for the state source; null once it ran.
     */
    public Runnable pendingRunnable;

    /**
     * Named after OrderViewModel, not after the screen that uses it.
     */
    public final com.lanviren.core.log.Logger logger = app.logging.LoggerFactory.getLogger(OrderViewModel.class);

    /**
     * Whether the order being created is being cancelled.
     */
    public boolean cancelling;

    /**
     * Makes the screen's command from its type and payload.
     */
    public final java.util.function.BiFunction<orderview.OrderViewContract.Command, Object, Object> actionMapper =
            events.Event::new;

    /**
     * The commands for the screen, in order.
     */
    public final io.reactivex.subjects.PublishSubject<Object> commands = io.reactivex.subjects.PublishSubject.create();

    /**
     * Sets the flag only; nothing is emitted to the screen.
     */
    public static void setCancelling(OrderViewModel viewModel, boolean cancelling) {
        viewModel.cancelling = cancelling;
    }

    public void emit(Object command) {
        // A PublishSubject keeps nothing for later subscribers: a command emitted before the
        // screen subscribes is lost.
        commands.onNext(command);
    }

    /**
     * The pickup time the order is made for, once the times offered have come: the chosen one;
     * without one it fails with a PickupException whose code says why (1 no times came, 2 the
     * time asked for is not offered, 3 it is offered twice and neither is chosen, 4 another count).
     */
    public io.reactivex.Single<model.PickupOption> chosenPickupTime() {
        // Needs orderFlow.start to have run, since timestampsNode is null before it. Takes the
        // first tag state that is no longer requesting timestamps, so the current values below are
        // read after the times came; the Single fails if the state ends before that.
        return orderFlow.timestampsNode.state.map(tag.TagUtils::parse)
                .filter(app.delivery.RxFunctions.NOT_REQUESTING_TIMESTAMPS).firstOrError().flatMap(tags -> {
                    java.util.Optional<model.PickupOption> chosen = orderFlow.selectedTimestamp.current();
                    java.util.List<model.PickupOption> offered = orderFlow.timestamps.current();
                    // Codes when nothing is chosen: no list gives 1, an empty list 2, two times 3,
                    // and one time or three or more times 4.
                    return chosen.isPresent() ? io.reactivex.Single.just(chosen.get())
                            : io.reactivex.Single.error(new pickuperror.PickupException(offered == null ? 1
                                    : offered.isEmpty() ? 2 : offered.size() == 2 ? 3 : 4));
                });
    }

    /**
     * The app's state, as the screen's host gives it.
     */
    public core.AppState state;

    /**
     * Keeps the model's subscriptions, so they can all be dropped together.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables =
            new io.reactivex.disposables.CompositeDisposable();

    /**
     * Location access: what it lacks is asked of the screen before the pending runnable runs.
     */
    public location.LocationAccess stateSource;

    /**
     * The mode the screen shows the order in.
     */
    public app.presenter.BasePresenter.Mode mode = app.presenter.BasePresenter.Mode.DEFAULT;

    /**
     * The pickup time chosen when the flow starts (none), and whether it is still the chosen one.
     */
    public final Object defaultSelection = java.util.Optional.empty();
    /**
     * Sent to the screen only by updateOrderState.
     */
    public boolean isDefaultSelected = true;

    /**
     * The changes to the screen's items that are still being made.
     */
    public final java.util.Set<itemchange.ItemChange> activeChanges = new java.util.LinkedHashSet<>();

    /**
     * Whether loading the pickup times failed.
     */
    public boolean hasLoadError;

    /**
     * Whether the order can be made, the cost of it from the chosen pickup point, and the order
     * flow's state tags.
     */
    public boolean available;
    public cost.AvailabilityEntry selectedAvailability;
    /**
     * Empty, not null, until set; updateOrderState sends it as it is.
     */
    public java.util.Set<String> stateTags = java.util.Collections.emptySet();

    /**
     * Where the screen shows the chosen pickup point, given by the screen.
     */
    public TimestampSelector timestampSelector;
    public final pickuptime.PickupTimeController pickupTimeController = new pickuptime.PickupTimeController();

    /**
     * The order button, given by the screen.
     */
    public contract.ButtonContract orderButton;

    public core.AppState getState() {
        return state;
    }

    /**
     * Shows the items with the changes still being made.
     */
    public void updateItems() {
        // Sends a copy in insertion order, so later changes to activeChanges do not alter the
        // command already sent.
        emit(actionMapper.apply(orderview.OrderViewContract.Command.SHOW_ITEMS, new java.util.ArrayList<>(activeChanges)));
    }

    /**
     * Shows whether the order can be made, whether the default pickup time is kept, and the flow's
     * tags.
     */
    public void updateOrderState() {
        // Sends a snapshot of the three fields; after a later change, call again.
        emit(actionMapper.apply(orderview.OrderViewContract.Command.SHOW_ORDER_STATE,
                new orderview.OrderViewContract.OrderState(available, isDefaultSelected, stateTags)));
    }

    public void applyMode() {
        // Setting mode emits nothing, so call this again after changing it.
        emit(actionMapper.apply(orderview.OrderViewContract.Command.SHOW_MODE, mode));
    }

    /**
     * Makes the screen show the region of a chosen pickup point.
     */
    public void selectRegion(String regionId) {
        // regionId is sent as given, null included.
        emit(actionMapper.apply(orderview.OrderViewContract.Command.SELECT_REGION, regionId));
    }

    /**
     * Shows a pickup point as selected; {@code byUser} tells whether the user chose it.
     */
    public interface TimestampSelector {
        void select(model.PickupTimestamp timestamp, boolean byUser);
    }
}
