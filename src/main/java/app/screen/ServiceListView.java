package app.screen;

import contract.ButtonContract;
import contract.CollapseAnimatorView;

import core.ViewModelHandler;

/**
 * A list screen that a screen presenter binds: its progress, its items and whether more are
 * loading (read through the handler), and its logout button.
 */
public interface ServiceListView extends ScreenView {
    CollapseAnimatorView progress();

    ButtonContract logoutButton();

    /**
     * Where the view reads the items and the loading flag from.
     */
    void setHandler(ViewModelHandler handler);

    /**
     * Re-reads the loading flag through the handler, so the handler must be set first.
     */
    void refreshLoading();

    /**
     * Re-reads the items through the handler.
     */
    void refreshItems();
}
