package contract;

/**
 * A text field of a form, such as a code field, as a presenter sees it.
 */
public interface TextFieldContract extends EditTextContract {
}
