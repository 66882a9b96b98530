package intents;

import events.Action;

/**
 * What the user does on the transactions screen: the screen is shown again, a filter is chosen
 * (payload: the TransactionType), or the list reached its end and wants the next page.
 */
public class FilterEvent extends Action {

    public enum Type {
        RENDER,
        FILTER,
        NEXT_PAGE
    }

    /**
     * The type is stored as the Action's type, and presenters compare it with these constants.
     */
    public FilterEvent(Type type, Object payload) {
        super(type, payload);
    }
}
