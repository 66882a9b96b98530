package navigation;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Run-time settings that a screen context hands to its listeners.
 */
public final class Settings {
    /**
     * True while the app is in the background, when order tracking pauses.
     */
    public final BehaviorSubject<Boolean> trackingPaused = BehaviorSubject.createDefault(false);
}
