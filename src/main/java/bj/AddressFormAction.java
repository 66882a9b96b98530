package bj;

import events.Action;

/**
 * What the user did on the edit-place screen. CHANGE_NAME and CHANGE_ENTRANCE carry the typed
 * text.
 */
public class AddressFormAction extends Action {

    /**
     * The action types, in the order the edit-place presenter switches on.
     */
    public enum Type {
        EXIT,
        EDIT_ADDRESS,
        SAVE,
        DELETE,
        CHANGE_ENTRANCE,
        CHANGE_NAME
    }

    /**
     * Takes any type object; nothing here checks that it is one of Type.
     */
    public AddressFormAction(Object type, Object payload) {
        super(type, payload);
    }
}
