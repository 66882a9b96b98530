/*
 * Builds a Pair of its two arguments, first then second, through one shared instance, since it
 * holds no state.
 */
package app.merge;

import common.Pair;

import io.reactivex.functions.BiFunction;

/**
 * Pairs the latest update events of two inputs.
 */
public final class EventCombiner implements BiFunction<Object, Object, Pair<Object, Object>> {
    public static final EventCombiner INSTANCE = new EventCombiner();

    private EventCombiner() {
    }

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
