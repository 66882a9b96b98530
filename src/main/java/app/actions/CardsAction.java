package app.actions;

import events.Event;

/**
 * What a card payment presenter tells its screen: the default tip (payload: Double), whether a
 * card may be added (payload: Boolean), that a card was not deleted (payload: how the deletion
 * ended), or that a card is being processed (payload: Boolean).
 */
public class CardsAction extends Event {

    /**
     * The type decides the payload's class as listed above; nothing here checks that they match.
     */
    public enum Type {
        SET_TIPS,
        ALLOW_ADD_CARD,
        NOTIFY_CARD_NOT_DELETED,
        SHOW_CARD_PROCESSING_PROGRESS
    }

    public CardsAction(Type type, Object payload) {
        super(type, payload);
    }
}
