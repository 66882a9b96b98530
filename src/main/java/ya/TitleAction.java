package ya;

import events.Event;

/**
 * Tells a screen whether to show its full title (payload: Boolean).
 */
public class TitleAction extends Event {

    public enum Type {
        SHOW_FULL_TITLE
    }

    /**
     * The boolean is boxed into the payload as a Boolean.
     */
    public TitleAction(Type type, boolean payload) {
        super(type, payload);
    }
}
