package eta;

import states.StateMachine;

/**
 * The state of an arrival time estimate.
 */
public class EtaState extends StateMachine {
}
