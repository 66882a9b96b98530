package presenter;

/**
 * A text line whose value is a text; other values show as their text.
 */
public interface AddressLinePresenter extends contract.AddressLinePresenter {
    void setValue(String value);

    @Override
    default void setValue(Object value) {
        // Null stays null rather than becoming the text "null".
        setValue(value == null ? null : value.toString());
    }
}
