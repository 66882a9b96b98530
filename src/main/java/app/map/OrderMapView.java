package app.map;

import app.views.DetailView;

import contract.ButtonContract;
import contract.EditTextContract;
import contract.ListContract;

/**
 * The address picker screen as its binder sees it: the toolbar with its exit button and progress,
 * the address field, and the hints list with its "select on map" row.
 */
public interface OrderMapView extends DetailView {
    /**
     * The address field the user types into.
     */
    EditTextContract getFirstAddressInput();

    /**
     * The hints list as a whole with its "select on map" row as the button.
     */
    ButtonContract getHintsView();

    /**
     * A raw type, so the warning is suppressed; the item type is left to the binder.
     */
    @SuppressWarnings("rawtypes")
    ListContract getHintsItems();
}
