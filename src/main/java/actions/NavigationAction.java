package actions;

import events.Action;

/**
 * Where the user asked to go.
 */
public class NavigationAction extends Action {

    /** The places the user can go. */
    public enum Target {
        EXIT
    }

    public NavigationAction(Target target) {
        // The target alone is the action's type; there is no payload.
        super(target);
    }
}
