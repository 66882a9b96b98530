package yb;

import events.Action;

/**
 * A user action from a screen that has actions of its own kind: a CUSTOM action carries that
 * action as its payload.
 */
public class ScreenAction extends Action {
    /**
     * The action types.
     */
    public enum Type {
        CUSTOM
    }

    /**
     * For CUSTOM, the payload must be the screen's own action; nothing checks this.
     */
    public ScreenAction(Type type, Object payload) {
        super(type, payload);
    }
}
