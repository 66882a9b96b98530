package trips;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.ListPresenter;

import map.MapAnimatable;

/**
 * The trip history screen's widgets: the list of trips, the placeholder shown while it is
 * empty, and the phone's dialer.
 */
public interface TripsView {
    /**
     * Shown while the list has no trips and hidden once it has some.
     */
    CollapseAnimatorView getEmptyPlaceholder();

    /**
     * Holds both kinds of rows: section headers and trip cards.
     */
    ListPresenter getTripsList();

    /**
     * Opens the dialer with the number.
     */
    void call(String phoneNumber);

    /**
     * A trip's card in the list.
     */
    interface Card {
        AddressLinePresenter getDateAndTimeView();

        AddressLinePresenter getDestinationAddressView();

        AddressLinePresenter getPickupAddressView();

        AddressLinePresenter status();

        ButtonContract getCallButton();

        MapAnimatable getMapSection();
    }

    /**
     * A section's header in the list.
     */
    interface Header {
        /**
         * Shows the section's title.
         */
        AddressLinePresenter getHeaderTitle();
    }
}
