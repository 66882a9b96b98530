package navigation;

import app.host.PresenterHost;

/**
 * A presenter that is a step of a flow: {@code this$0} is the flow, and completing it finishes the
 * step with {@link #COMPLETED} for whoever opened it.
 *
 * @param <V> the view binder
 */
public abstract class FlowHost<V> extends jb.OrderPresenter<V> {
    /**
     * What a completed step finishes with.
     */
    public static final Result COMPLETED = new Result();

    /**
     * The flow this presenter is a step of.
     */
    public final Flow this$0 = new Flow(this);

    /**
     * this$0 is already built by the time this constructor body runs, and it refers to this step.
     */
    public FlowHost(PresenterHost host) {
        super(host);
    }

    /**
     * The flow of a step.
     */
    public static final class Flow {
        public final FlowHost<?> step;

        /**
         * Runs while the step is still being constructed, so it must only store the reference and
         * never call the step.
         */
        public Flow(FlowHost<?> step) {
            this.step = step;
        }

        /**
         * Ends the step: it finishes with {@link #COMPLETED}.
         */
        public void complete() {
            // Every step finishes with the same shared COMPLETED object, so a caller can compare
            // the result by identity.
            step.finish(COMPLETED);
        }
    }
}
