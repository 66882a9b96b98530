package app.dialog;

import app.dialog.buttons.DialogButton;

/**
 * A dialog for a screen to show: a title, a message and up to two buttons. Title and message are
 * Strings or suppliers that are read when the dialog is shown.
 */
public class DialogModel {
    public final Object title;
    public final Object message;
    public final DialogButton primaryButton;
    public final DialogButton secondaryButton;

    /**
     * Title and message are Objects, so a String or a supplier fits. A supplier is read only when
     * the dialog shows.
     */
    public DialogModel(Object title, Object message, DialogButton primaryButton, DialogButton secondaryButton) {
        this.title = title;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
