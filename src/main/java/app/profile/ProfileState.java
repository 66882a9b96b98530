package app.profile;

import app.views.DetailView;

import contract.ButtonContract;
import contract.EditTextContract;

/**
 * The pickup-details screen: the entrance and the comment for the driver, and the submit button.
 */
public interface ProfileState extends DetailView {
    /**
     * The field for the entrance the driver should come to.
     */
    EditTextContract entrance();

    EditTextContract comment();

    ButtonContract submitButton();
}
