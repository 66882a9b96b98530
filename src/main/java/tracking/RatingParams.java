package tracking;

/**
 * Parameters of a rating's analytics event: the rating and the kind of value it is.
 */
public final class RatingParams {
    public final double rating;
    public final int kind;

    public RatingParams(double rating, int kind) {
        this.rating = rating;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Kind first, then the rating, e.g. kind 2 and rating 4.5 give "2:4.5".
        return kind + ":" + rating;
    }
}
