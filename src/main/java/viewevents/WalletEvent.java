package viewevents;

import events.Action;

/**
 * What the user does on the wallet screen: leave it, select a wallet (payload: an Optional of
 * it), create a wallet (payload: the wallet of the chosen merchant, or null), activate a coupon
 * for a wallet (payload: the wallet), or open an action row (payload: its
 * {@code WalletMessage.ActionKind}).
 */
public class WalletEvent extends Action {

    public enum Type {
        CLOSE,
        SELECT_WALLET,
        CREATE_WALLET,
        ACTIVATE_COUPON,
        OPEN_ACTION
    }

    /**
     * The payload's type depends on the Type: an Optional for SELECT_WALLET, and a wallet or null
     * for CREATE_WALLET.
     */
    public WalletEvent(Type type, Object payload) {
        super(type, payload);
    }
}
