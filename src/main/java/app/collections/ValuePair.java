package app.collections;

import app.common.Tuple;

/**
 * Two values kept together (see {@link Tuple}), such as a label and the place type it is for.
 */
public class ValuePair<A, B> extends Tuple<A, B> {
    /**
     * Adds nothing to Tuple; both values are kept as given.
     */
    public ValuePair(A first, B second) {
        super(first, second);
    }
}
