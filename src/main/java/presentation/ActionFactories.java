package presentation;

import java.util.function.BiFunction;

import action.Action;

/**
 * Factories of the actions presenters send their screens.
 */
public final class ActionFactories {
    /**
     * An action of the type with the payload.
     */
    public static final BiFunction<Object, Object, Action> DEFAULT = Action::new;

    /**
     * Only a holder of factories, so it is never instantiated.
     */
    private ActionFactories() {
    }
}
