package app.dialog.buttons;

import framework.LayoutDirectional;

/**
 * A button of a dialog: what pressing it yields (a supplier of the action, read when it is
 * pressed) and how it looks.
 */
public class DialogButton {
    /**
     * An Object, so a supplier fits and is read only when the button is pressed.
     */
    public final Object action;
    public final LayoutDirectional.Button label;

    public DialogButton(Object action, LayoutDirectional.Button label) {
        this.action = action;
        this.label = label;
    }
}
