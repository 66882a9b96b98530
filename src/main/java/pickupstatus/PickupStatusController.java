package pickupstatus;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The pickup status of the order screen: its progress controls, whether they take input, and a
 * redraw each time that changes.
 */
public class PickupStatusController {
    /**
     * Its enabled state is separate from the enabled flag below; refresh sends only that flag.
     */
    public final ProgressState progressState = new ProgressState();

    /**
     * Whether the status was last drawn enabled.
     */
    public boolean enabled = true;

    /**
     * The enabled flag of each redraw, for the screen to draw.
     */
    public final PublishSubject<Boolean> redraws = PublishSubject.create();

    /**
     * Draws the status again with its enabled flag.
     */
    public void refresh() {
        // Sends the stored flag. A PublishSubject replays nothing, so a redraw sent before anyone
        // subscribes is lost.
        redraws.onNext(enabled);
    }

    /**
     * The progress controls of the status.
     */
    public static final class ProgressState {
        public final EnabledState enabledState = new EnabledState();
    }

    /**
     * Whether the progress controls take input: the current value and each change.
     */
    public static final class EnabledState {
        /**
         * Starts true, so a new subscriber sees the controls as enabled before any setValue.
         */
        public final BehaviorSubject<Boolean> values = BehaviorSubject.createDefault(true);

        public void setValue(boolean enabled) {
            values.onNext(enabled);
        }
    }
}
