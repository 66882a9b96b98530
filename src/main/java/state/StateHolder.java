package state;

/**
 * Holds a state that changes over time; {@link #current()} is its latest value.
 */
public interface StateHolder {
    /**
     * The latest value at the time of the call; it may change afterwards.
     */
    Object current();
}
