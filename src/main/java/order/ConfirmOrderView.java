package order;

import java.util.function.Consumer;

import contract.AddressLinePresenter;
import contract.BackButtonPresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.InfoCardPresenter;

import map.MapCameraUpdate;

import mappin.MapPinController;

/**
 * The confirm-order screen as its presenter sees it: the pickup pin on the map with the time to
 * pickup, the pickup's address lines, a warning, the pickup details and details (continue)
 * buttons, an info card, and the progress shown while the order is being created with its
 * cancel button.
 */
public interface ConfirmOrderView {
    AddressLinePresenter progressStatus();

    AddressLinePresenter warningText();

    /**
     * This is the details button, which acts as the screen's continue.
     */
    ButtonContract detailsButton();

    /**
     * Shows the time to pickup next to the pin.
     */
    AddressLinePresenter timeValue();

    MapPinController mapPinController();

    ButtonContract pickupDetailsButton();

    /**
     * Holds the progress shown while the order is being created.
     */
    CollapseAnimatorView progressContainer();

    /**
     * Cancels the order that is being created.
     */
    ButtonContract progressCancelButton();

    /**
     * The pickup's address is split over two lines.
     */
    AddressLinePresenter firstAddressLine();

    AddressLinePresenter secondAddressLine();

    BackButtonPresenter backButtonPresenter();

    InfoCardPresenter infoCardPresenter();

    AddressLinePresenter timeDimension();

    /**
     * Tells the listener of each move of the map under the pin; null stops telling.
     */
    void setMapMoveListener(Consumer<MapCameraUpdate> listener);
}
