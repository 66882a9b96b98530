package profile;

import views.HasToolbar;

import app.views.HasBottomBar;

/**
 * The profile menu screen: the list of its rows; the toolbar's back button leaves it.
 */
public interface ProfileContract extends HasBottomBar, HasToolbar {
    /**
     * The list of rows; a list widget of the screen.
     */
    Object itemsList();

    /**
     * A row of the list: its icon and its name.
     */
    interface ProfileItemContract {
        /**
         * Each row gives its icon and name widgets for the list to fill per item.
         */
        contract.ImageContract icon();

        contract.AddressLinePresenter name();
    }
}
