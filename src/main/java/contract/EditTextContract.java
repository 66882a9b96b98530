package contract;

import java.util.function.Consumer;

/**
 * An editable text field as a presenter sees it.
 */
public interface EditTextContract extends AddressLinePresenter {
    /**
     * Told each text the user types; null stops it.
     */
    void setValueListener(Consumer<String> listener);

    /**
     * Takes the message itself, so callers resolve any string resource before calling.
     */
    void setError(String error);

    void requestFocus();

    /**
     * Shows what the field is for while it is empty.
     */
    default void setLabel(String label) {
    }
}
