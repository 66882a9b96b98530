package app.wallet.view;

import contract.AddressLinePresenter;
import contract.ImageContract;
import contract.LoadState;

import ui.ItemListView;

/**
 * The side menu drawer that app.wallet.menu.WalletPresenter drives: the user's avatar and phone
 * above the list of menu rows.
 */
public interface WalletMenuView {
    ImageContract avatar();

    AddressLinePresenter phone();

    /**
     * The list that WalletMenuModel.attach gives to its rows property.
     */
    ItemListView<MenuItem> items();

    /**
     * One row of the menu: its title and, for the wallet row, a subtitle.
     */
    interface ItemView extends binding.ViewHolder {
        AddressLinePresenter title();

        /**
         * Filled only for the wallet row.
         */
        LoadState subtitle();
    }
}
