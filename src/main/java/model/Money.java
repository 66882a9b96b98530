/*
 * Holds an amount in minor units with its currency; equals and hashCode compare both fields
 * through Objects, which tolerates nulls.
 */
package model;

import java.util.Objects;

/**
 * An amount of money in the currency's minor units (cents).
 */
public final class Money {
    public final Long amount;
    public final Currency currency;

    public Money(Long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Money && Objects.equals(amount, ((Money) other).amount)
                && Objects.equals(currency, ((Money) other).currency);
    }

    @Override
    public int hashCode() {
        return Objects.hash(amount, currency);
    }

    @Override
    public String toString() {
        // An amount of 1250 prints as "1250 " followed by the currency's toString; a null amount
        // prints as "null".
        return amount + " " + currency;
    }
}
