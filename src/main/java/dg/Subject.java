package dg;

import app.lookup.LookupHost;

/**
 * Watches a value of one item type and tells its host the state key of each new value; a value
 * equal to the last one (by {@link #areItemsEqual}) is not told again.
 */
public abstract class Subject {
    /**
     * The kinds of item a subject watches.
     */
    public enum ItemType {
        WAYPOINT
    }

    public final LookupHost host;
    public ItemType type;
    private Object last;
    private boolean hasLast;

    public Subject(LookupHost host) {
        this.host = host;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public abstract String getStateKey(Object value);

    public abstract boolean areItemsEqual(Object oldItem, Object newItem);

    /**
     * Takes a new value: unless it equals the last one, the host gets its state key. Null values
     * are only compared by identity.
     */
    public void update(Object value) {
        // The first value is always told, even null. The same reference counts as equal, and
        // areItemsEqual only ever gets two non-null values.
        if (hasLast && (last == value || last != null && value != null && areItemsEqual(last, value))) {
            return;
        }
        // Stored before the host is told, so a repeat of this value is skipped.
        last = value;
        hasLast = true;
        host.setState(getStateKey(value));
    }
}
