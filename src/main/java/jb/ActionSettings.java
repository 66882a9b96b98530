package jb;

import bj.AddressFormAction;

import io.reactivex.functions.BiFunction;

/**
 * Action factory of the edit-place screen's action builder.
 */
public final class ActionSettings {

    /**
     * Builds an AddressFormAction from its two arguments through its constructor.
     */
    public static final BiFunction<Object, Object, AddressFormAction> DEFAULT = AddressFormAction::new;

    private ActionSettings() {
    }
}
