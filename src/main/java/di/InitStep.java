package di;

import app.delivery.OrderPresenter;

/**
 * First step of the preorder flow: it marks the order being put together as one for later.
 */
public class InitStep extends Step {

    public InitStep(FlowHost host, OrderPresenter presenter) {
        super(host, presenter);
    }

    @Override
    public boolean needed() {
        // Skipped without a trade model, so run never meets a null one; skipped as well once
        // preorder is set.
        return presenter.tradeModel != null && !presenter.tradeModel.preorder;
    }

    @Override
    public void run(Runnable next, Runnable stop) {
        presenter.tradeModel.preorder = true;
        next.run();
    }
}
