package order;

import java.util.List;

import model.Money;

/**
 * An account of the passenger with its balances, one per currency.
 */
public class AccountSummary {
    public final List<Money> balances;

    /**
     * The list is stored as given, and nothing checks that each currency appears only once.
     */
    public AccountSummary(List<Money> balances) {
        this.balances = balances;
    }
}
