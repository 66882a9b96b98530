package app.delivery;

import app.order.Stop;

/**
 * The screen that shows a stop's place and lets the user save it; {@code selectedStop} is the
 * stop shown.
 */
public abstract class PlaceInfoPresenter {
    public Stop selectedStop;

    /**
     * Shows the place of selectedStop; each subclass decides how.
     */
    public abstract void showPlaceInfo();

    /** Enables saving when the shown place can be saved. */
    public abstract void updateSaveState();

    public abstract void goBack();
}
