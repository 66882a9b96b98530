package app.analytics;

import io.reactivex.functions.Consumer;

/**
 * A consumer that ignores what it gets.
 */
public final class NoOpConsumers implements Consumer<Object> {
    public static final NoOpConsumers INSTANCE = new NoOpConsumers();

    /**
     * It holds no state, so the one INSTANCE serves every caller.
     */
    private NoOpConsumers() {
    }

    @Override
    public void accept(Object value) {
    }
}
