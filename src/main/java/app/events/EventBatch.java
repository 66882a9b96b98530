package app.events;

import java.util.List;

import app.tracking.TrackedEvent;

/**
 * A fetched in-app messaging response: the campaigns it carries.
 */
public class EventBatch {
    public final List<TrackedEvent> entries;

    public EventBatch(List<TrackedEvent> entries) {
        this.entries = entries;
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<TrackedEvent> entries() {
        return entries;
    }
}
