package aj;

import java.util.List;

import events.Event;

/**
 * What the card picker's presenter tells its screen: the cards to show (payload: {@link Cards}).
 */
public class CardSelectionCommand extends Event {

    public enum Type {
        SHOW_CARDS
    }

    /**
     * The payload for SHOW_CARDS must be Cards; nothing here checks it.
     */
    public CardSelectionCommand(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * The rows of the card list.
     */
    public static final class Cards {
        /**
         * Kept as given, not copied, so later edits to the list show here.
         */
        public final List<Card> items;

        public Cards(List<Card> items) {
            this.items = items;
        }
    }

    /**
     * One card row: the card's id, its masked number, whether the order may be paid with it and
     * whether it is the card chosen.
     */
    public static final class Card {
        public final String id;
        public final String title;
        /**
         * A card can be listed yet false here, when the order may not be paid with it.
         */
        public final boolean enabled;
        public final boolean selected;

        public Card(String id, String title, boolean enabled, boolean selected) {
            this.id = id;
            this.title = title;
            this.enabled = enabled;
            this.selected = selected;
        }
    }
}
