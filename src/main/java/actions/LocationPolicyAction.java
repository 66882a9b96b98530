package actions;

import events.Action;

/**
 * The user's answer to the location policy.
 */
public class LocationPolicyAction extends Action {

    /**
     * What the action asks for.
     */
    public enum Kind {
        LOCATION_POLICY_ACCEPTED
    }

    public LocationPolicyAction(Kind kind) {
        super(kind);
    }

    public LocationPolicyAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
