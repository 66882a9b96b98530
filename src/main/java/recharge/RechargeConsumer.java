package recharge;

import app.delivery.WalletPresenter2;

import io.reactivex.functions.Consumer;

/**
 * Leaves the top-up screen once the top-up went through.
 */
public final class RechargeConsumer implements Consumer<Object> {
    public final WalletPresenter2 presenter;

    public RechargeConsumer(WalletPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object balance) {
        presenter.close();
    }
}
