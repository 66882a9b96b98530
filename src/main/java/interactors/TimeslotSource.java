package interactors;

import config.ConfigReader;
import holders.DetailHolder;
import io.reactivex.Scheduler;

/**
 * Time slots of the services, from the configuration, on the scheduler.
 */
public final class TimeslotSource {
    public final DetailHolder details;
    public final ConfigReader config;
    public final Scheduler scheduler;

    /**
     * Stores the details, configuration and scheduler as given; the scheduler is not chosen here.
     */
    public TimeslotSource(DetailHolder details, ConfigReader config, Scheduler scheduler) {
        this.details = details;
        this.config = config;
        this.scheduler = scheduler;
    }
}
