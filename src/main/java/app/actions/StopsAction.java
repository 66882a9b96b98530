package app.actions;

import events.Action;

/**
 * What the user does on the edit-stops screen: go back, add a stop, edit a stop (payload: the
 * stop), delete a stop (payload: its app.list.Index in the shown list), move a stop (payload: a
 * common.Pair of the from and to Index), tap done, and see the swipe demo.
 */
public class StopsAction extends Action {

    public enum Type {
        BACK,
        ADD_STOP,
        EDIT_STOP,
        DELETE_STOP,
        MOVE_STOP,
        DONE,
        SWIPE_DEMO_SHOWN
    }

    public StopsAction(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * For the types that carry no payload, such as BACK, ADD_STOP, DONE and SWIPE_DEMO_SHOWN.
     */
    public StopsAction(Type type) {
        super(type);
    }
}
