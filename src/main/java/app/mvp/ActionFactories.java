package app.mvp;

import java.util.function.BiFunction;

import app.factory.StateFactories;

import events.Event;

/**
 * The pickup-time presenter's name for its event factory (see app.factory.StateFactories).
 */
public final class ActionFactories {
    /**
     * Makes the pickup-time screen's events.
     */
    public static final BiFunction<Object, Object, Event> DEFAULT = StateFactories.PICKUP_TIME;

    /**
     * Holds only a constant, so it is never instantiated.
     */
    private ActionFactories() {
    }
}
