package events;

import app.actions.TimeAction;

/**
 * An event of the pickup-time presenter for its screen: a {@link TimeAction.Type} and its payload.
 */
public class CrossEvent extends Event {
    public final TimeAction.Type kind;

    /**
     * The kind is kept twice, once as the untyped base type and once here as TimeAction.Type, so
     * handlers can switch on it without a cast.
     */
    public CrossEvent(TimeAction.Type kind, Object payload) {
        super(kind, payload);
        this.kind = kind;
    }

    /**
     * The earliest and the latest time that can be picked, in milliseconds since the epoch.
     */
    public static class TimeRange {
        public final long start;
        public final long end;

        public TimeRange(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }
}
