package actions;

import java.util.List;

import transactions.TransactionType;

/**
 * What the transactions presenter tells its screen about the filter chips: the options and the
 * chosen one (payload: {@link Payload}).
 */
public final class FilterAction {

    public enum Kind {
        SET_FILTER
    }

    /**
     * The filter options in their order, and the chosen one.
     */
    public static class Payload {
        /**
         * The chips follow this list's order; selected is the chosen option among them.
         */
        public final List<TransactionType> options;
        public final TransactionType selected;

        public Payload(List<TransactionType> options, TransactionType selected) {
            this.options = options;
            this.selected = selected;
        }
    }

    /**
     * Only holds the kind and payload types; never instantiated.
     */
    private FilterAction() {
    }
}
