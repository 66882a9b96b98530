package entity;

import model.Money;

/**
 * A row of a price list: its label, key and amount.
 */
public class PriceEntry {
    public final String label;
    public final String key;
    public final Money value;

    /**
     * Fields are stored as given; none is checked for null.
     */
    public PriceEntry(String label, String key, Money value) {
        this.label = label;
        this.key = key;
        this.value = value;
    }
}
