package actions;

import events.Action;

/**
 * A button pressed on the order info screen: back, open the summary, delete, report a problem,
 * call the contact, cancel the order, or confirm the deletion.
 */
public class ButtonAction extends Action {

    public enum Type {
        BACK,
        SUMMARY,
        DELETE,
        REPORT_PROBLEM,
        CALL,
        CANCEL,
        CONFIRM_DELETE
    }

    public ButtonAction(Type type) {
        // No payload: the type alone tells the screen which button was pressed.
        super(type);
    }
}
