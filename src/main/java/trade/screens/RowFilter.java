/*
 * Predicate over untyped rows whose test is chosen by kind. Kind 0 casts the row to Price, 1 to
 * Document and any other value to Flagged, so an input of the wrong type throws
 * ClassCastException.
 */
package trade.screens;

import util.TagChecker;

import java.util.function.Predicate;

import flags.Flagged;

import domain.Price;

import app.domain.Document;

public final class RowFilter implements Predicate {

    public static final RowFilter PRICED     = new RowFilter(0);
    public static final RowFilter NOT_PAUSED = new RowFilter(1);
    public static final RowFilter NOT_ACTIVE = new RowFilter(2);

    public final int kind;

    public RowFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object in) {
        switch (kind) {
            case 0: {
                Price price = (Price) in;
                // The null checks come first, so isSupported is reached only for prices that have
                // both an amount and a currency.
                return price.amount != null && price.currency != null && TagChecker.isSupported(price.tag);
            }
            case 1: return !((Document) in).paused;
            default: return !((Flagged) in).active;
        }
    }
}
