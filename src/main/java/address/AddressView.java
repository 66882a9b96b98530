package address;

import app.views.DetailView;

import contract.ButtonContract;
import contract.EditTextContract;

/**
 * The edit-place screen: the place's name and entrance, the address button that opens the
 * address search, and the save button; the toolbar's back and right buttons close and delete.
 */
public interface AddressView extends DetailView {
    EditTextContract getNameInput();

    EditTextContract getEntranceInput();

    /**
     * A button, not a text field: tapping it opens the address search instead of typing.
     */
    ButtonContract getAddressInput();

    ButtonContract getSaveButton();
}
