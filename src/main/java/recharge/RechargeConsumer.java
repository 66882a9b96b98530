package recharge;

import app.delivery.StatusPresenter;
import app.delivery.WalletRechargePresenter;
import app.model.OrderStatus;

import io.reactivex.functions.Consumer;

/**
 * Shows the status of a top-up by card; once it is closed, a top-up that went through leaves the
 * top-up screen, and a failed one stays on it to try again.
 */
public final class RechargeConsumer implements Consumer<Object> {
    public final WalletRechargePresenter presenter;

    public RechargeConsumer(WalletRechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) {
        // The result must be an OrderStatus; any other type throws here.
        OrderStatus status = (OrderStatus) result;
        // Kept in the presenter's disposables, so the wait for the status screen ends when the
        // presenter is disposed.
        presenter.disposables.add(presenter.host.present(presenter, () -> new StatusPresenter(presenter.host, status), null)
                .ignoreElement()
                .subscribe(() -> {
                    // Only a successful top-up closes the screen; a failed one leaves it open to
                    // try again.
                    if (status.succeeded) {
                        presenter.close();
                    }
                }));
    }
}
