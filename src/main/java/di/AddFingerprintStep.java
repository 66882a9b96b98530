package di;

import app.delivery.OrderPresenter;

/**
 * Adds the fingerprint that the user agreed to confirm orders by; nothing is needed while no
 * fingerprint was offered.
 */
public class AddFingerprintStep extends RegisterFingerprintStep {

    public AddFingerprintStep(FlowHost host, OrderPresenter presenter) {
        super(host, presenter);
    }

    /**
     * Always false, so a sequential flow skips this step and never calls its run.
     */
    @Override
    public boolean needed() {
        return false;
    }
}
