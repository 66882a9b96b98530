package app.common;

/**
 * Two values kept together, such as a card's expiry month and year.
 */
public class Tuple<A, B> {
    public final A first;
    public final B second;

    /**
     * Both values are kept as given.
     */
    public Tuple(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
