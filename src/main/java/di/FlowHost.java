package di;

/**
 * Whoever runs flows: it is told when a flow finished all its steps.
 */
public interface FlowHost {
    /**
     * Not called when a step stops the flow early.
     */
    void onFlowFinished(Flow flow);
}
