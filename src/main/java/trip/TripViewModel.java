package trip;

/**
 * The state of the trip being ordered: its stops, and being told when the order being created
 * was canceled.
 */
public abstract class TripViewModel {

    /**
     * The trip's points, the pickup first; the screens that edit stops change it directly.
     */
    public route.StopRepository stops;

    /**
     * The comment for the driver that new orders start with; empty when there is none.
     */
    public final prefs.Preference<java.util.Optional<String>> defaultComment =
            new prefstore.StoredPreference<>(java.util.Optional.empty());

    /**
     * The trip whose stops are edited, each time it changes.
     */
    public final io.reactivex.subjects.BehaviorSubject<app.region.StopsState> routeUpdates =
            io.reactivex.subjects.BehaviorSubject.createDefault(app.region.StopsState.EMPTY);

    /**
     * Emits each time the trip's stops change.
     */
    public final io.reactivex.subjects.PublishSubject<Object> stateUpdates =
            io.reactivex.subjects.PublishSubject.create();

    /**
     * The region of the trip's pickup, {@code RegionInfoContainer.EMPTY} until it is known.
     */
    public final io.reactivex.subjects.BehaviorSubject<app.region.RegionInfoContainer> regionInfo =
            io.reactivex.subjects.BehaviorSubject.createDefault(app.region.RegionInfoContainer.EMPTY);

    /**
     * The pickup's place once one is set, empty until then.
     */
    public final ValueRelay<java.util.Optional<Object>> pickup = new ValueRelay<>(java.util.Optional.empty());

    /**
     * The stop the trip's map shows as picked (a util.Box of its route.ItemHolder), each time it
     * changes.
     */
    public final io.reactivex.subjects.PublishSubject<util.Box> selection = io.reactivex.subjects.PublishSubject.create();

    /**
     * Whether ordering is offered at the point the trip's map settled on.
     */
    public final io.reactivex.subjects.BehaviorSubject<availability.ServiceAvailability> serviceAvailability =
            io.reactivex.subjects.BehaviorSubject.createDefault(availability.ServiceAvailability.UNKNOWN);

    /**
     * Whether the trip's map is moving under the pin.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> mapMoving =
            io.reactivex.subjects.BehaviorSubject.createDefault(false);

    public abstract void onOrderCanceled();
}
