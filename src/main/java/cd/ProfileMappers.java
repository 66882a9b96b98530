package cd;

import actions.ProfileAction;

import io.reactivex.functions.BiFunction;

/**
 * Action factory of the pickup-details screen's action builder.
 */
public final class ProfileMappers {

    /**
     * Passes both values to the ProfileAction constructor in the order they arrive.
     */
    public static final BiFunction<Object, Object, ProfileAction> DEFAULT = ProfileAction::new;

    private ProfileMappers() {
    }
}
