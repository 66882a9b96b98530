package app.equivalence;

import java.util.Objects;
import java.util.function.BiPredicate;

import model.PickupOption;

/**
 * Two pickup options are the same when they are at the same time.
 */
public final class PickupOptionEquivalence implements BiPredicate<PickupOption, PickupOption> {
    /**
     * It has no state, so one shared instance serves every caller.
     */
    public static final PickupOptionEquivalence INSTANCE = new PickupOptionEquivalence();

    private PickupOptionEquivalence() {
    }

    @Override
    public boolean test(PickupOption a, PickupOption b) {
        // Only the times are compared. Two null times match, but a null a or b throws.
        return Objects.equals(a.time, b.time);
    }
}
