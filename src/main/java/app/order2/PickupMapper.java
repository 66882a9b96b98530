package app.order2;

import io.reactivex.functions.Function;

import common.Pair;
import model.PickupTimestamp;

/**
 * Pairs a result loaded for a pickup point with that point, so later steps know which point it
 * answers.
 */
public final class PickupMapper implements Function<Object, Object> {
    public final PickupTimestamp timestamp;
    public final int kind;

    public PickupMapper(PickupTimestamp timestamp, int kind) {
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public Object apply(Object loaded) {
        // The point goes first and the loaded result second, e.g. (point, result).
        return new Pair<>(timestamp, loaded);
    }
}
