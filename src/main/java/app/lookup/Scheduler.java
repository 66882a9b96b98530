package app.lookup;

/**
 * The scheduler that the lookup models publish their states on: RxJava's scheduler it wraps.
 */
public class Scheduler extends io.reactivex.Scheduler {
    public final io.reactivex.Scheduler scheduler;

    public Scheduler(io.reactivex.Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        // Every worker comes from the wrapped scheduler, so work runs where that scheduler runs
        // it.
        return scheduler.createWorker();
    }
}
