package ee;

/**
 * Two ends of a range, such as a route's origin and destination or a card's month and year.
 */
public final class Range<T> {
    /**
     * No order between start and end is enforced, and neither is checked for null.
     */
    public final T start;
    public final T end;

    public Range(T start, T end) {
        this.start = start;
        this.end = end;
    }
}
