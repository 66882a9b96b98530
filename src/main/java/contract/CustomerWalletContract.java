package contract;

import valuelist.ValueListManagerBase;

/**
 * The wallet screen as its binder sees it: the title, the wallets carousel (the wallets and the
 * new-wallet card) and the action rows under it.
 */
public interface CustomerWalletContract {
    /**
     * Its rows are wallet cards or the new-wallet card, as ViewType names them.
     */
    ValueListManagerBase walletPresenter();

    AddressLinePresenter titlePresenter();

    /**
     * The rows of this list bind as ActionItem: an icon and two text lines.
     */
    ValueListManagerBase actionPresenter();

    /**
     * The carousel's rows by view type: a wallet, or the card that creates a new one.
     */
    enum ViewType {
        WALLET,
        NEW_WALLET
    }

    /**
     * A wallet's card: its merchant, balance and status, and its top-up, transfer and share
     * buttons.
     */
    interface WalletItem {
        AddressLinePresenter merchant();

        AddressLinePresenter balance();

        /**
         * A wallet's status shows twice: as this icon and as the status text line.
         */
        ImageContract statusIcon();

        ButtonContract topUp();

        ButtonContract share();

        AddressLinePresenter status();

        ButtonContract transfer();
    }

    /**
     * An action row: its icon, main text and secondary text.
     */
    interface ActionItem {
        ImageContract icon();

        AddressLinePresenter secondaryText();

        AddressLinePresenter mainText();
    }
}
