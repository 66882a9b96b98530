package navigation;

import app.wallet.view.WalletMenuView;
import components.SideMenuComponent;

/**
 * The side menu drawer as a screen hands it out: the menu with the user's avatar, phone and rows,
 * and the user's rating.
 */
public interface SideMenuView extends WalletMenuView, SideMenuComponent {
}
