package bj;

import events.Action;

/**
 * What the user did on the web page screen.
 */
public class WebPageAction extends Action {
    /**
     * The action types.
     */
    public enum Type {
        /** Back, or the page reported the delivery completed. */
        EXIT
    }

    /**
     * No payload; going back and a completed delivery send the same EXIT.
     */
    public WebPageAction(Type type) {
        super(type);
    }
}
