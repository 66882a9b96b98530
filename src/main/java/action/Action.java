package action;

/**
 * A user's action on a screen, with its type and payload (see events.Action).
 */
public class Action extends events.Action {
    public Action(Object type, Object payload) {
        // Type and payload go unchanged to events.Action.
        super(type, payload);
    }
}
