package app.delivery;

import common.Pair;

import io.reactivex.functions.BiFunction;

/**
 * Combines two latest values into a pair, the first stream's value first.
 */
public final class PairCombiner implements BiFunction<Object, Object, Pair<Object, Object>> {
    public static final PairCombiner INSTANCE = new PairCombiner();

    /**
     * Stateless, so the one shared INSTANCE serves every stream, and no other can be made.
     */
    private PairCombiner() {
    }

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
