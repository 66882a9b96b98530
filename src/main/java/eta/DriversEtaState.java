package eta;

import states.StateMachine;

/**
 * The state of an arrival time estimate with drivers; NO_DRIVERS_ERROR is the failure of an
 * instant order that no driver can take.
 */
public class DriversEtaState extends StateMachine {
    /**
     * One shared instance, so its stack trace is the one captured when the class loaded.
     */
    public static final Throwable NO_DRIVERS_ERROR = new Throwable("no drivers");
}
