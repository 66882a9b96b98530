package stops;

import contract.AddressLinePresenter;
import contract.ButtonContract;

/**
 * The edit-stops screen.
 */
public interface StopsView {

    /**
     * Accessors the screen's presenter reads; each returns its button's contract, not a widget
     * type.
     */
    ButtonContract getAddStopButton();

    ButtonContract getDoneButton();

    /**
     * The stops, each row showing one stop; rows can be clicked, swiped away and dragged.
     */
    contract.ListContract<items.ListItem<StopItem, model.StopData>> getStopsListView();

    /**
     * One stop row as the list fills it: its two address lines and its selected flag; the
     * {@link Updatable} lines are the same two lines.
     */
    interface StopItem extends Updatable {
        AddressLinePresenter getFirstAddressLine();

        AddressLinePresenter getSecondAddressLine();

        /**
         * setHighlighted forwards here, so the list's highlight and the row's selection are one
         * flag.
         */
        void setSelected(boolean selected);

        /**
         * These defaults map the list's Updatable lines onto the row's own address lines, so a row
         * implements only the three methods above.
         */
        @Override
        default AddressLinePresenter title() {
            return getFirstAddressLine();
        }

        @Override
        default AddressLinePresenter subtitle() {
            return getSecondAddressLine();
        }

        @Override
        default void setHighlighted(boolean highlighted) {
            setSelected(highlighted);
        }
    }

    /** One stop row: its two lines and its highlight. */
    interface Updatable extends binding.Updatable {
        AddressLinePresenter title();

        AddressLinePresenter subtitle();

        void setHighlighted(boolean highlighted);
    }
}
