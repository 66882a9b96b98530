/*
 * Holds what a dialog with a text field and a list of choices shows. The base DialogModel keeps
 * the title, the message and the two buttons, and this class keeps the choices, the handler and
 * the field's settings as final fields.
 */
package db;

import java.util.List;

import app.dialog.DialogModel;
import app.dialog.buttons.DialogButton;
import form.InputHandler;

/**
 * A dialog with a text field and a list of choices; the handler gets what is typed.
 */
public class InputDialog extends DialogModel {
    public final List<DialogButton> choices;
    public final InputHandler handler;
    public final String text;
    public final String hint;
    public final int lines;
    public final boolean required;
    public final Object error;

    public InputDialog(Object title, List<DialogButton> choices, DialogButton primaryButton,
            InputHandler handler, DialogButton secondaryButton, String text, String hint, Object message,
            int lines, boolean required, Object error) {
        // The message is passed after the hint in this constructor, but the base takes it second,
        // right after the title.
        super(title, message, primaryButton, secondaryButton);
        this.choices = choices;
        this.handler = handler;
        this.text = text;
        this.hint = hint;
        this.lines = lines;
        this.required = required;
        this.error = error;
    }
}
