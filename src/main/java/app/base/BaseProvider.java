package app.base;

import framework.Actor;

/**
 * A provider of data read from an actor's state.
 */
public abstract class BaseProvider<S extends Actor<?>> {
    /**
     * The actor that subclasses read from; fixed at construction.
     */
    public final S state;

    protected BaseProvider(S state) {
        this.state = state;
    }
}
