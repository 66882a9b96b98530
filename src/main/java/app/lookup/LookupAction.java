package app.lookup;

import io.reactivex.functions.Action;

/**
 * Sets a lookup controller's state when a lookup step ends: kind 0 there was no full request,
 * kind 1 the fixed option for "now" was given, kind 2 the backend is being asked.
 */
public final class LookupAction implements Action {
    /**
     * Indexed by kind, so kind must be 0, 1 or 2. Any other value throws
     * ArrayIndexOutOfBoundsException when run.
     */
    public static final String[] STATES = {"STATE_NO_REQUEST", "STATE_TIMESTAMPS_OK", "STATE_TIMESTAMPS_REQUESTING"};

    public final BaseLookupController controller;
    public final int kind;

    public LookupAction(BaseLookupController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        applyTo(controller);
    }

    public void applyTo(BaseLookupController target) {
        // The target may be a controller other than the one this action holds.
        target.setState(STATES[kind]);
    }
}
