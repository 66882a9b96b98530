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
     * The trip whose stops are edited, each time it changes.
     */
    public final io.reactivex.subjects.BehaviorSubject<app.region.StopsState> routeUpdates =
            io.reactivex.subjects.BehaviorSubject.createDefault(app.region.StopsState.EMPTY);

    /**
     * Emits each time the trip's stops change.
     */
    public final io.reactivex.subjects.PublishSubject<Object> stateUpdates =
            io.reactivex.subjects.PublishSubject.create();

    public abstract void onOrderCanceled();
}
