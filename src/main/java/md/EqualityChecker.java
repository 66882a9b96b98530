package md;

import app.actions.PlacesAction;

import io.reactivex.functions.BiFunction;

/**
 * Action factories of the screens' action builders: each makes the action of a type with its
 * payload.
 */
public final class EqualityChecker {

    /**
     * Makes the saved-places screen's actions.
     */
    public static final BiFunction<Object, Object, PlacesAction> DEFAULT = PlacesAction::new;

    /**
     * Holds only the shared factory, so it is never instantiated.
     */
    private EqualityChecker() {
    }
}
