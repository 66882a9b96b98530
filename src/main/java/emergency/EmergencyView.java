package emergency;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.RatingBarContract;

/**
 * The SOS screen's widgets: the main number, the second number, the seconds left of the
 * countdown and its bar, and the done button that cancels it.
 */
public interface EmergencyView {
    ButtonContract getDoneButton();

    ButtonContract getMainNumberContainer();

    ButtonContract getSecondNumberButton();

    /**
     * The countdown's seconds left as text; the bar shows the same as 0 to 100.
     */
    AddressLinePresenter getSecondsView();

    /**
     * The countdown as a bar of 0 to 100.
     */
    RatingBarContract<Integer> getProgressView();
}
