package storage;

import model.CardInfo;
import model.Tariff;

/**
 * A saved card as the order summary checks it: the tariff it can pay with, and whether the user
 * prefers it.
 */
public class StoredCard {
    /**
     * The card and tariff pair comes as one Info; preferred is kept beside it, not inside it.
     */
    public final Info info;
    public final boolean preferred;

    public StoredCard(Info info, boolean preferred) {
        this.info = info;
        this.preferred = preferred;
    }

    public boolean isPreferred() {
        return preferred;
    }

    /**
     * The card and the tariff it pays with.
     */
    public static class Info {
        public final CardInfo card;
        public final Tariff tariff;

        /**
         * Both fields are final, so a pairing cannot change once made.
         */
        public Info(CardInfo card, Tariff tariff) {
            this.card = card;
            this.tariff = tariff;
        }
    }
}
