package app.viewstate;

import java.util.Map;

/**
 * What the transactions presenter tells its screen: the grouped transactions (payload:
 * {@link Data}) or that a page is loading (payload: Boolean).
 */
public final class TransactionsViewState {

    /**
     * The grouped transactions carry a Data; SHOW_PROGRESS carries a Boolean.
     */
    public enum Type {
        SHOW_TRANSACTIONS,
        SHOW_PROGRESS
    }

    /**
     * The transactions by day, and whether any kind has transactions to filter by.
     */
    public static class Data {
        public final Map<?, ?> groups;
        public final boolean hasFilters;

        public Data(Map<?, ?> groups, boolean hasFilters) {
            this.groups = groups;
            this.hasFilters = hasFilters;
        }
    }

    /**
     * Holds only Type and Data; never created.
     */
    private TransactionsViewState() {
    }
}
