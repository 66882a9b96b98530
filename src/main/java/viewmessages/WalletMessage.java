package viewmessages;

import java.util.Collection;

import events.Event;

/**
 * What the wallet presenters tell their screen: show the back button as a cross (payload:
 * Boolean), the action rows (payload: a list of {@link ActionItem}), ask for a merchant (payload:
 * the merchants), the wallets (payload: {@link MerchantsState}), or the user.
 */
public class WalletMessage extends Event {

    public enum Type {
        SET_BACK_AS_CROSS,
        SET_ACTIONS,
        REQUEST_MERCHANT,
        SHOW_WALLETS,
        SHOW_USER
    }

    /**
     * The action rows under the wallets.
     */
    public enum ActionKind {
        PAYMENTS,
        TIPS,
        TRANSACTIONS
    }

    /**
     * The payload's type depends on the Type: a Boolean, a list of ActionItem, the merchants, or a
     * MerchantsState.
     */
    public WalletMessage(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * One action row: its kind and its secondary text's value (a name, an amount, or null).
     */
    public static class ActionItem {
        public final ActionKind kind;
        /**
         * Null when the row has no secondary text.
         */
        public final Object value;

        public ActionItem(ActionKind kind, Object value) {
            this.kind = kind;
            this.value = value;
        }
    }

    /**
     * The wallets to show, and whether there are wallets after the excluded ones were left out.
     */
    public static class MerchantsState {
        public final Collection<?> wallets;
        /**
         * Kept apart from wallets.isEmpty(): it tells whether any wallets remain once the excluded
         * ones are left out.
         */
        public final boolean hasWallets;

        public MerchantsState(Collection<?> wallets, boolean hasWallets) {
            this.wallets = wallets;
            this.hasWallets = hasWallets;
        }
    }
}
