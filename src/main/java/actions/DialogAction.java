package actions;

import events.Action;

/**
 * A button pressed in a dialog.
 */
public class DialogAction extends Action {

    /** The dialog's buttons. */
    public enum Button {
        EXIT
    }

    public DialogAction(Button button) {
        // The button alone is the action's type; there is no payload.
        super(button);
    }
}
