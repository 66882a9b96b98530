package actions;

import events.Action;

/**
 * What the user did on a paged list.
 */
public class ListAction extends Action {

    /** The actions. */
    public enum Type {
        /**
         * Sent when the user asks for the list's next page.
         */
        LOAD_MORE
    }

    public ListAction(Type type) {
        super(type);
    }
}
