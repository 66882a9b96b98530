/*
 * Posts the SHOW_USER wallet message, built by the presenter's stateFactory from each user
 * received, to the presenter.
 */
package userview;

import app.delivery.WalletRechargePresenter;

import io.reactivex.functions.Consumer;

import viewmessages.WalletMessage;

/**
 * Shows the signed-in user on the presenter's screen.
 */
public final class UserConsumer implements Consumer<Object> {
    public final WalletRechargePresenter presenter;

    public UserConsumer(WalletRechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object user) {
        // The message is built first and then posted to the same presenter.
        presenter.post(presenter.stateFactory.apply(WalletMessage.Type.SHOW_USER, user));
    }
}
