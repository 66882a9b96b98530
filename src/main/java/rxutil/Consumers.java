package rxutil;

import io.reactivex.functions.Consumer;

/**
 * Shared consumers.
 */
public final class Consumers {
    private Consumers() {
    }

    /**
     * Takes a value and does nothing.
     */
    public static final Consumer<Object> EMPTY = value -> { };
}
