package model;

/**
 * An extra charge on an order, such as at busy times.
 */
public final class Surcharge {
    /**
     * Not final and not set by any constructor, so it is null until something assigns it.
     */
    public Money amount;
}
