package app.delivery;

import java.util.Collection;

import io.reactivex.functions.Consumer;

import merchants.Merchant;

import model.Wallet;

import viewmessages.WalletMessage;

/**
 * The wallet presenter's stream callbacks, by kind: 0 the profile changed (the rows are redrawn),
 * 1 the merchants, 2 whether the user has payment methods, 3 the wallets to show, 4 the wallets
 * that the rows are for, 5 the default tip, 6 a wallet was created (it is selected).
 */
public final class WalletConsumer implements Consumer<Object> {
    public final WalletPresenter presenter;
    public final int kind;

    public WalletConsumer(WalletPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 0:
                // The profile value is not kept; only the rows are redrawn.
                presenter.publishActions();
                return;
            case 1:
                // Stored without a redraw; the merchants show at the next publishActions.
                presenter.merchants = (Collection<Merchant>) value;
                return;
            case 2:
                presenter.hasPayments = (Boolean) value;
                presenter.publishActions();
                return;
            case 3:
                // Posts the wallets to the screen without storing them; kind 4 stores the ones the
                // rows use.
                presenter.post(presenter.stateFactory.apply(WalletMessage.Type.SHOW_WALLETS, value));
                return;
            case 4:
                // Storing the wallets and each change below redraws the rows.
                presenter.wallets = (Collection<Wallet>) value;
                presenter.publishActions();
                return;
            case 5:
                presenter.tipAmount = (Double) value;
                presenter.publishActions();
                return;
            default:
                // Kind 6 and any unknown kind set the selected wallet.
                presenter.selectedWallet = (Wallet) value;
                presenter.publishActions();
                return;
        }
    }
}
