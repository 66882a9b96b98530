package pickup;

import android.os.Handler;

import model.PickupTimestamp;

import observers.StateSubscriber;

import route.PointsLayer;
import route.StopRepository;

import state.BaseState;

/**
 * The pickup sheet of the pick-on-map screen: it keeps the chosen pickup point and time, shows it
 * on the points layer, and tells its listener when the choice changes.
 */
public class PickupTimeController extends PickupController implements StateSubscriber<BaseState> {
    /**
     * The index of the stop the sheet picks for.
     */
    public final int index;
    public final StopRepository stops;
    public final PointsLayer layer;
    public final Handler handler;

    /**
     * The point the sheet shows as selected.
     */
    public PickupTimestamp selected;

    /**
     * Whether the sheet is shown; false once released.
     */
    public boolean active = true;

    /**
     * The pickup times of the point: whether they are loading.
     */
    public final Timeline timeline = new Timeline();

    /**
     * Whether the ETA of the point is being computed.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> etaChanges =
            io.reactivex.subjects.BehaviorSubject.createDefault(false);

    /**
     * The list of pickup times the sheet shows.
     */
    public static final class Timeline {
        public final State state = new State();

        /** Whether the times are loading, each time it changes. */
        public static final class State {
            public final io.reactivex.subjects.BehaviorSubject<Boolean> updates =
                    io.reactivex.subjects.BehaviorSubject.createDefault(false);
        }
    }

    /**
     * A sheet for a new stop picked on the map: it draws on the stop's own layer.
     */
    public PickupTimeController(int index, StopRepository stops, stops.WaypointItem item, Handler handler,
            PickupListener listener) {
        // The sheet draws on the new stop's own layer rather than on a shared one.
        this(index, stops, item.layer, handler, listener);
    }

    public PickupTimeController(int index, StopRepository stops, PointsLayer layer, Handler handler,
            PickupListener listener) {
        this.index = index;
        this.stops = stops;
        this.layer = layer;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void apply(PickupTimestamp timestamp, boolean byUser) {
        // Stored first, because refresh reads the field rather than the argument.
        this.timestamp = timestamp;
        // select sets active back to true, so the refresh below runs even after release.
        select(timestamp);
        layer.update(timestamp, byUser);
        refresh(true, byUser);
    }

    /**
     * Shows the point as selected on the sheet.
     */
    public void select(PickupTimestamp timestamp) {
        this.selected = timestamp;
        this.active = true;
    }

    /**
     * Tells the listener about the current choice, on the UI thread; {@code redraw} redraws the
     * layer's stop as well.
     */
    public void refresh(boolean redraw, boolean byUser) {
        // After release nothing is drawn and the listener is not told.
        if (!active) {
            return;
        }
        // Captured so that the posted call sends this point even if the timestamp changes before
        // it runs.
        PickupTimestamp current = timestamp;
        // Skips the redraw while the repository has no stop at this index yet.
        if (redraw && stops.size() > index) {
            layer.update(current, byUser);
        }
        // The listener is captured now, but details is read when the post runs, so it may be newer
        // than the point.
        PickupListener target = listener;
        if (target != null) {
            handler.post(() -> target.onChanged(details, current));
        }
    }

    /**
     * A new state of the screen redraws the sheet with its current choice.
     */
    @Override
    public void onState(BaseState state) {
        // Each state redraws but reports byUser as false.
        refresh(true, false);
    }

    /**
     * Hides the sheet: no more changes are told until a point is selected again.
     */
    public void release() {
        active = false;
        // Removes every pending callback and message on this handler, so no posted onChanged runs
        // after release.
        handler.removeCallbacksAndMessages(null);
    }
}
