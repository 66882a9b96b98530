package analytics;

/**
 * A count an analytics event reports (such as the number of stops), with the kind of count.
 */
public class CountParam {
    public final int count;
    public final int kind;

    public CountParam(int count, int kind) {
        this.count = count;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Kind comes first, unlike AnalyticsParam: kind 1 with count 3 gives "1:3".
        return kind + ":" + count;
    }
}
