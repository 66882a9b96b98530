package zk;

/**
 * When an order made for later is to pick the user up, in milliseconds since the epoch.
 */
public final class Schedule {
    /**
     * This is an instant, so showing it as a clock time needs a time zone.
     */
    public final long time;

    public Schedule(long time) {
        this.time = time;
    }
}
