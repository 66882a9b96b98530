package rxutil;

import io.reactivex.functions.Consumer;

/**
 * Shared consumers.
 */
public final class Consumers {
    /**
     * No instances are made; use the EMPTY constant.
     */
    private Consumers() {
    }

    /**
     * Takes a value and does nothing: the app's one no-op consumer.
     */
    public static final Consumer<Object> EMPTY = app.analytics.NoOpConsumers.INSTANCE;
}
