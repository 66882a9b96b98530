package liststyle;

/**
 * How a list of products is written: as a plain list.
 */
public final class ProductListStyle {
    /**
     * This is the only instance, since the constructor is private and there is no state.
     */
    public static final ProductListStyle INSTANCE = new ProductListStyle();

    private ProductListStyle() {
    }
}
