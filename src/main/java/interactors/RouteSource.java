/*
 * Holds a config store and a scheduler, both final and set once, which callers read directly as
 * public fields.
 */
package interactors;

import config.ConfigStore;
import io.reactivex.Scheduler;

/**
 * Routes from the configuration, on the scheduler.
 */
public final class RouteSource {
    public final ConfigStore config;
    public final Scheduler scheduler;

    public RouteSource(ConfigStore config, Scheduler scheduler) {
        this.config = config;
        this.scheduler = scheduler;
    }
}
