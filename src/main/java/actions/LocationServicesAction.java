package actions;

import events.Action;

/**
 * A step of turning location services on, with its payload.
 */
public class LocationServicesAction extends Action {

    /** The steps. */
    public enum Phase {
        PROCESS_LOCATION_SERVICES_RESULT
    }

    public LocationServicesAction(Phase phase, Object payload) {
        // The payload is the result of the location services request.
        super(phase, payload);
    }
}
