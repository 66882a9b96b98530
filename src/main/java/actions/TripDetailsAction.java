package actions;

import events.Action;

/**
 * What the user does on the saved cards screen: go back, see the cards (the swipe demo), add a
 * payment method, add or check again a card (payload: its id), delete a card (payload: its id),
 * or open the default tip.
 */
public class TripDetailsAction extends Action {
    public enum Type {
        BACK,
        CARDS_SEEN,
        ADD_METHOD,
        ADD_CARD,
        DELETE_CARD,
        TIPS
    }

    /**
     * ADD_CARD and DELETE_CARD carry the card's id as the payload.
     */
    public TripDetailsAction(Type type, Object payload) {
        super(type, payload);
    }
}
