package views;

import contract.BackButtonPresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;

/**
 * A screen with the shared toolbar.
 */
public interface HasToolbar {
    BackButtonPresenter getBackButton();

    /**
     * The toolbar's progress indicator, which is only shown or hidden.
     */
    CollapseAnimatorView getProgress();

    ButtonContract getRightButton();
}
