package controls;

import android.app.Activity;

import contract.TextFieldContract;

import widgets.EditTextView;

/**
 * An edit text of a screen as a form's text field.
 */
public class TextFieldView extends EditTextView implements TextFieldContract {
    public TextFieldView(Activity activity, int id) {
        // All behaviour comes from EditTextView; this class only adds the form contract.
        super(activity, id);
    }
}
