/*
 * Holds what a dialog offering a list of choices shows. The base DialogModel keeps the title, the
 * message and both buttons, and this class keeps the choices.
 */
package db;

import java.util.List;

import app.dialog.DialogModel;
import app.dialog.buttons.DialogButton;

/**
 * A dialog that offers a list of choices.
 */
public class SelectionDialog extends DialogModel {
    public final List<DialogButton> choices;

    public SelectionDialog(Object title, List<DialogButton> choices, DialogButton primaryButton,
            Object message, DialogButton secondaryButton) {
        super(title, message, primaryButton, secondaryButton);
        this.choices = choices;
    }
}
