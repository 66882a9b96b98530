package protocol;

/**
 * An order being put together before it is sent; its price is set once it is known.
 */
public class OrderDraft {
    /**
     * Boxed, so it can stay null until the price is known.
     */
    public Double price;
}
