package contact;

import contract.AddressLinePresenter;
import widgets.InputField;

/**
 * The view of the user's contact details.
 */
public interface ContactView {

    /** The name, email and phone fields. */
    interface Updatable extends binding.Updatable {
        AddressLinePresenter name();

        /**
         * An InputField, where name and phone are display lines.
         */
        InputField email();

        AddressLinePresenter phone();
    }
}
