package summary;

/**
 * The option a service class card names, with its price.
 */
public class OptionSummary {
    public final String title;
    public final String price;

    /**
     * Both are display texts; the price is a String shown as given.
     */
    public OptionSummary(String title, String price) {
        this.title = title;
        this.price = price;
    }
}
