package waypoints;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.EditTextContract;
import contract.ImageContract;
import contract.ListContract;

import items.ListItem;

import suggestions.Suggestion;

/**
 * The route request screen as its binder sees it: the first (pickup) and second (destination)
 * address inputs, the hints list and its "select on map" row. It is the address picker's screen
 * with a second address input.
 */
public interface WaypointsView extends app.map.OrderMapView {
    /**
     * Both inputs share the one hints list below.
     */
    EditTextContract getFirstAddressInput();

    EditTextContract getSecondAddressInput();

    /**
     * The hints list as a whole (shown or hidden) with its "select on map" row as the button.
     */
    ButtonContract getHintsView();

    /**
     * Each hint row pairs the row it fills with the suggestion it shows; the "select on map" row
     * is not among them.
     */
    ListContract<ListItem<WaypointItem, Suggestion>> getHintsItems();

    /**
     * One hint row: an image and two address lines.
     */
    interface WaypointItem {
        ImageContract getImageView();

        AddressLinePresenter getFirstAddressLine();

        AddressLinePresenter getSecondAddressLine();
    }
}
