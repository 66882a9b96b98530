package actions;

import events.Action;

/**
 * The user's actions on the home screen, among them the answer to the location policy. The
 * presenter tells them apart by the kind's position, so the order of the kinds matters.
 */
public class LocationPolicyAction extends Action {

    /**
     * What the action asks for.
     */
    public enum Kind {
        /**
         * The presenter tells kinds apart by position: add new kinds only at the end and never
         * reorder.
         */
        BACK,
        WALLET_BALANCE,
        WALLET_DEBT,
        PREORDER,
        TOP_UP,
        WHERE_TO,
        DROPOFF,
        LOCATION_RESULT,
        LOCATION_POLICY_ACCEPTED,
        DELIVERY_ORDER
    }

    public LocationPolicyAction(Kind kind) {
        super(kind);
    }

    public LocationPolicyAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
