package stops;

import contract.AddressLinePresenter;
import contract.ButtonContract;

/**
 * The edit-stops screen.
 */
public interface StopsView {

    ButtonContract getAddStopButton();

    ButtonContract getDoneButton();

    /** One stop row: its two lines and its highlight. */
    interface Updatable extends binding.Updatable {
        AddressLinePresenter title();

        AddressLinePresenter subtitle();

        void setHighlighted(boolean highlighted);
    }
}
