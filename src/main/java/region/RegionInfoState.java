package region;

import states.StateMachine;

/**
 * The state of the region info request.
 */
public class RegionInfoState extends StateMachine {
}
