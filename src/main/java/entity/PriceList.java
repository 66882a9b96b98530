package entity;

import java.util.List;

/**
 * The price rows shown for a service; {@code entries} stays null until a row is added.
 */
public class PriceList {
    /**
     * Public and mutable. Readers must handle null before the first row is added.
     */
    public List<PriceEntry> entries;
}
