package model;

/**
 * The unit that a price is given for, with its label and how many of the price's base units it
 * holds.
 */
public enum PriceUnit {
    PIECE("pc", 1L),
    /**
     * Both units have a factor of 1, so multiplying by the factor leaves a price unchanged.
     */
    KILOGRAM("kg", 1L);

    public final String label;
    public final long factor;

    PriceUnit(String label, long factor) {
        this.label = label;
        this.factor = factor;
    }
}
