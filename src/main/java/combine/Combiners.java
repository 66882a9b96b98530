package combine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.transactions.TransactionGroups;

import io.reactivex.functions.BiFunction;

import transactions.Transaction;
import transactions.TransactionType;

/**
 * Combines the transactions that a filter shows with all of them into the list's groups.
 */
public final class Combiners {
    /**
     * (shown, all) -> the shown ones by day in their order, and all of them by kind.
     */
    public static final BiFunction<List<Transaction>, List<Transaction>, TransactionGroups> DEFAULT = (shown, all) -> {
        // Made on each call because SimpleDateFormat is not thread-safe. Days follow the default
        // time zone; the US locale keeps the digits plain.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Insertion order keeps days in the order first seen. A day that appears again later joins
        // its first group: days A, B, A give A with two and B with one.
        Map<String, List<Transaction>> groups = new LinkedHashMap<>();
        for (Transaction transaction : shown) {
            String key = day.format(new Date(transaction.time));
            List<Transaction> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(transaction);
        }
        // Kinds come from all transactions, not only the shown ones, so they do not change with
        // the filter.
        Map<TransactionType, List<Transaction>> filters = new LinkedHashMap<>();
        for (Transaction transaction : all) {
            List<Transaction> group = filters.get(transaction.type);
            if (group == null) {
                group = new ArrayList<>();
                filters.put(transaction.type, group);
            }
            group.add(transaction);
        }
        return new TransactionGroups(groups, filters);
    };

    private Combiners() {
    }
}
