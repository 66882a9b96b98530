package app.wiring;

/**
 * Holds the equivalence by which unchanged values are told from changes.
 */
public final class ChangeFilter {
    private ChangeFilter() {
    }

    /** Tells whether two values count as the same. */
    public interface Equivalence<T> {
        /**
         * True means b counts as no change from a.
         */
        boolean isEquivalent(T a, T b);
    }
}
