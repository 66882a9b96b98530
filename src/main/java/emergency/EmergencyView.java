package emergency;

import contract.AddressLinePresenter;
import contract.ButtonContract;

/**
 * The SOS screen's widgets: the main number, the second number, the seconds left of the
 * countdown, and the done button that cancels it.
 */
public interface EmergencyView {
    ButtonContract getDoneButton();

    ButtonContract getMainNumberContainer();

    ButtonContract getSecondNumberButton();

    AddressLinePresenter getSecondsView();
}
