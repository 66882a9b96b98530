package model;

import java.util.List;

/**
 * A tariff of a service: its id and the prices of its parts; a part without a price is null.
 */
public class Tariff {
    public final String id;
    public final List<Money> prices;

    public Tariff(String id, List<Money> prices) {
        this.id = id;
        // The list is kept as given; an entry is null for a part that has no price.
        this.prices = prices;
    }
}
