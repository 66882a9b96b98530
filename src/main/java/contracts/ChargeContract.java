package contracts;

import model.Money;

/**
 * The charges of an order as a screen shows them.
 */
public interface ChargeContract {

    /**
     * What a charge is: its title line, a subtitle line or a note.
     */
    enum Kind {
        TITLE,
        SUBTITLE,
        NOTE
    }

    /**
     * A charge: its kind and its amount, if it has one.
     */
    final class ChargeInfo {
        public final Kind kind;
        /**
         * Null for a charge without an amount, such as a note, so check it before formatting.
         */
        public final Money amount;

        public ChargeInfo(Kind kind, Money amount) {
            this.kind = kind;
            this.amount = amount;
        }
    }
}
