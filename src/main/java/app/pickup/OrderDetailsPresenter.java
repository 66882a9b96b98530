package app.pickup;

import java.util.Collection;
import java.util.Optional;

import app.region.ValueHolder;

import dg.MutableValueHolder;

/**
 * Creates an order from its details; whether the order was created is held by its view model,
 * and a failed creation is reported.
 */
public class OrderDetailsPresenter {
    /**
     * The tags of the order being created.
     */
    public Collection<String> order;
    public ErrorReporter errorReporter;
    public final ViewModel viewModel = new ViewModel();

    /**
     * Whether an action on the order runs.
     */
    public boolean actionRunning;

    /**
     * Sets the flag only; nothing else is told of the change.
     */
    public static void updateActionState(OrderDetailsPresenter presenter, boolean running) {
        presenter.actionRunning = running;
    }

    /**
     * Reports errors.
     */
    public interface ErrorReporter {
        void report(Throwable error);
    }

    /**
     * Whether the order was created: empty until known.
     */
    public static final class ViewModel {
        /**
         * Holds no value at first; readers must allow for that as well as for an empty Optional.
         */
        public final ValueHolder<Optional<Boolean>> created = new MutableValueHolder<>();
    }

    /**
     * One action on the order, run for the presenter.
     */
    public class OrderTask {
        /**
         * The presenter this task runs for.
         */
        public final OrderDetailsPresenter outer = OrderDetailsPresenter.this;
        public boolean finished;

        public void finish() {
            // Only marks this task; the presenter's actionRunning flag is left as it is.
            finished = true;
        }
    }
}
