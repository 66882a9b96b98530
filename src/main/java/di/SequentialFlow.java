package di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Runs its steps one after another, in the order they were added, skipping those not needed.
 * The listener is told TRUE when the flow starts and FALSE when it ends; once every step is done
 * the steps' host is told the flow finished.
 */
public class SequentialFlow extends BaseFlow {
    public final Consumer<Object> listener;
    public List<Step> steps = new ArrayList<>();
    public int index;

    public SequentialFlow(Consumer<Object> listener) {
        this.listener = listener;
    }

    public void addStep(Step step) {
        steps.add(step);
    }

    /**
     * Fixes the steps; none can be added after.
     */
    public void build() {
        // Copied, so later changes to the old list do not show; addStep now throws
        // UnsupportedOperationException.
        steps = Collections.unmodifiableList(new ArrayList<>(steps));
    }

    @Override
    public void start() {
        index = 0;
        running = true;
        listener.accept(Boolean.TRUE);
        next();
    }

    void next() {
        // Checking running here makes a step's late next after a stop do nothing.
        while (running && index < steps.size()) {
            // The index moves past the step before it runs, so the step's call to next goes on
            // with the following one.
            Step step = steps.get(index++);
            if (step.needed()) {
                step.run(this::next, this::stop);
                return;
            }
        }
        if (running) {
            stop();
            if (!steps.isEmpty()) {
                // The host comes from the first step; with no steps no host is told, though the
                // listener still gets FALSE.
                steps.get(0).host.onFlowFinished(this);
            }
        }
    }

    void stop() {
        running = false;
        listener.accept(Boolean.FALSE);
    }
}
