package bj;

import events.Action;

/**
 * What the user does on the card picker: leave it, add a card, or pick a card (payload: its id).
 */
public class CardSelectionAction extends Action {

    public enum Type {
        EXIT,
        ADD_CARD,
        SELECT_CARD
    }

    /**
     * Only SELECT_CARD uses the payload; the other types need none.
     */
    public CardSelectionAction(Type type, Object payload) {
        super(type, payload);
    }
}
