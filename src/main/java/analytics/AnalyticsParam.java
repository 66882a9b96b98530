package analytics;

/**
 * A named parameter of an analytics event, with the kind of value it is.
 */
public final class AnalyticsParam {
    public final String name;
    public final int kind;

    public AnalyticsParam(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Example: name "stops" with kind 2 gives "stops:2".
        return name + ":" + kind;
    }
}
