package tracking;

import app.util.Clock;
import snapshots.OrderSnapshot;

/**
 * Keeps the last order snapshot and the time it came, read from the clock.
 */
public class SnapshotTracker {
    public final Clock clock;
    public OrderSnapshot lastSnapshot;
    /**
     * Zero, with lastSnapshot null, until a snapshot is kept.
     */
    public long lastUpdate;

    public SnapshotTracker(Clock clock) {
        this.clock = clock;
    }
}
