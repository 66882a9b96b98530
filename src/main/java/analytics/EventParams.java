package analytics;

/**
 * Parameters of an analytics event: a value and the kind of value it is.
 */
public final class EventParams {
    public final Object value;
    public final int kind;

    public EventParams(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Kind first: kind 2 with value 5 gives "2:5"; a null value prints "null".
        return kind + ":" + value;
    }
}
