package app;

import io.reactivex.Scheduler;

/**
 * The app's state under the name some screens give it as their actor type; it is
 * {@link core.AppState}.
 */
public class AppState extends core.AppState {
    /**
     * Passes the scheduler on to core.AppState unchanged.
     */
    public AppState(Scheduler scheduler) {
        super(scheduler);
    }
}
