package progress;

import app.delivery.TripPaymentPresenter;

import io.reactivex.functions.Action;

/**
 * Hides the trip payment's processing when the payment stream ends.
 */
public final class ProcessingDoneAction implements Action {
    public final TripPaymentPresenter presenter;

    public ProcessingDoneAction(TripPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Takes no arguments, so it can run however the payment stream ends.
     */
    @Override
    public void run() {
        presenter.setProcessing(false);
    }
}
