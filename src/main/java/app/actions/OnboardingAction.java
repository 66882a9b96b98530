package app.actions;

import events.Action;

/**
 * What the user did on the onboarding screen.
 */
public class OnboardingAction extends Action {

    public enum Type {
        /**
         * The user left the onboarding (past its last page or with back).
         */
        EXIT
    }

    /**
     * The type is taken as Object, so it is not held to Type.
     */
    public OnboardingAction(Object type, Object payload) {
        super(type, payload);
    }
}
