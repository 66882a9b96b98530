package app.actions;

import events.Action;

/**
 * What the user did on the saved-places screen. EDIT_PLACE carries the row's position,
 * DELETE_PLACE the place's id.
 */
public class PlacesAction extends Action {

    /**
     * The action types, in the order the presenter switches on.
     */
    public enum Type {
        EXIT,
        ADD_PLACE,
        EDIT_PLACE,
        DELETE_PLACE,
        PLACES_SWIPE_DEMO_SHOWN
    }

    /**
     * The type is an Object here; the payload is a position for EDIT_PLACE and an id for
     * DELETE_PLACE.
     */
    public PlacesAction(Object type, Object payload) {
        super(type, payload);
    }
}
