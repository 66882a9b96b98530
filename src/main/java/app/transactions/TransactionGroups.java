package app.transactions;

import java.util.List;
import java.util.Map;

import transactions.Transaction;
import transactions.TransactionType;

/**
 * Transactions grouped for the list: the shown ones by day ("yyyy-MM-dd"), and all of them by
 * kind, which tells which filters have something to show.
 */
public class TransactionGroups {
    public final Map<String, List<Transaction>> groups;
    public final Map<TransactionType, List<Transaction>> filters;

    /**
     * Both maps are kept by reference, not copied, so later changes to them show through this
     * object.
     */
    public TransactionGroups(Map<String, List<Transaction>> groups, Map<TransactionType, List<Transaction>> filters) {
        this.groups = groups;
        this.filters = filters;
    }
}
