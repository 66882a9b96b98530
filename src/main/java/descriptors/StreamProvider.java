package descriptors;

import dispatch.Dispatcher;
import io.reactivex.Scheduler;
import system.ClockSource;

/**
 * Streams of the order data, timed by the clock and run on the scheduler.
 */
public final class StreamProvider {
    public final Dispatcher source;
    public final ClockSource clock;
    public final Scheduler scheduler;

    public StreamProvider(Dispatcher source, ClockSource clock, Scheduler scheduler) {
        this.source = source;
        this.clock = clock;
        // All three are kept as given and stay fixed for the provider's life.
        this.scheduler = scheduler;
    }
}
