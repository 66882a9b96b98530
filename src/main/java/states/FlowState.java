package states;

/**
 * The state of a screen flow.
 */
public class FlowState extends StateMachine {
}
