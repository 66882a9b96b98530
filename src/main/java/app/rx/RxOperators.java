package app.rx;

import java.util.List;

import core.PickupRequest;

import io.reactivex.functions.Function;

/**
 * Shared stream operators.
 */
public final class RxOperators {
    private RxOperators() {
    }

    /**
     * The cursor of the page after a loaded page of trips: the creation time of its oldest trip,
     * or -1 when the page is empty and there is nothing more to load.
     */
    public static final Function<List<PickupRequest>, Long> NEXT_CURSOR = page -> {
        // The oldest creation time wins, so times 500, 300 and 400 give 300; an empty page keeps
        // -1.
        long cursor = -1L;
        for (PickupRequest request : page) {
            if (cursor < 0 || request.getCreatedTime() < cursor) {
                cursor = request.getCreatedTime();
            }
        }
        return cursor;
    };
}
