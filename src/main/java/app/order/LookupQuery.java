package app.order;

/**
 * Asks the backend for the pickup times of a point: the wanted time, as text, and the point's code.
 */
public final class LookupQuery {
    public final String time;
    public final String code;

    public LookupQuery(String time, String code) {
        this.time = time;
        this.code = code;
    }
}
