package di;

import app.delivery.OrderPresenter;

/**
 * A step of a flow: it runs only when needed, and goes on to the next step when done or stops
 * the flow.
 */
public abstract class Step {
    public final FlowHost host;
    public final OrderPresenter presenter;

    public Step(FlowHost host, OrderPresenter presenter) {
        this.host = host;
        this.presenter = presenter;
    }

    /**
     * Checked just before the step would run, so it sees the state left by the earlier steps.
     */
    public abstract boolean needed();

    /**
     * Does the step; calls {@code next} to go on, or {@code stop} to end the flow here.
     */
    public abstract void run(Runnable next, Runnable stop);
}
