package app.actions;

import events.Action;

/**
 * What the user does on the top-up status screen: leave it with done.
 */
public class StatusAction extends Action {
    public enum Type {
        EXIT
    }

    /**
     * EXIT is the only type, sent when the user taps done.
     */
    public StatusAction(Type type, Object payload) {
        super(type, payload);
    }
}
