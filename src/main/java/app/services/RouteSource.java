package app.services;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * Decides when a list screen plays its swipe demo (swipe a row to delete it): once per screen,
 * the first time the screen shows a non-empty list. The screen sets its flag when the user has
 * seen the demo.
 */
public class RouteSource {

    /**
     * The list screens that have a swipe demo.
     */
    public enum Screen {
        PLACES,
        STOPS;

        /**
         * The key of the screen's "demo shown" flag.
         */
        public String key() {
            // The key is the constant's name plus a suffix, e.g. PLACES_SWIPE_DEMO_SHOWN. Renaming
            // a constant orphans its stored flag.
            return name() + "_SWIPE_DEMO_SHOWN";
        }
    }

    /**
     * Where the "demo shown" flags are kept.
     */
    public interface Flags {
        boolean get(String key);

        void set(String key, boolean value);
    }

    public final Flags flags;
    public final Scheduler scheduler;

    public RouteSource(Flags flags, Scheduler scheduler) {
        this.flags = flags;
        this.scheduler = scheduler;
    }

    /**
     * Completes, on the scheduler, once the screen should play its demo for the items it shows;
     * null when it should not (no items, or the demo was already seen).
     */
    public Completable prepare(List<?> items, Screen screen) {
        // A null list counts as empty. The flag is only read here; once the screen sets it, this
        // returns null for that screen.
        if (items == null || items.isEmpty() || flags.get(screen.key())) {
            return null;
        }
        // Callers must handle the null result above. The completion itself arrives on the
        // scheduler.
        return Completable.complete().observeOn(scheduler);
    }
}
