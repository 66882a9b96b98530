package app.wallet.menu;

import app.state.UiContext;

/**
 * Gives the side menu's row binder the texts and the money format of the app.
 */
public final class WalletMenuFormatter {
    /**
     * Read by the menu row binder for its texts and money format.
     */
    public final UiContext context;

    public WalletMenuFormatter(UiContext context) {
        this.context = context;
    }
}
