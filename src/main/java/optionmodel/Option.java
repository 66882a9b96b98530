package optionmodel;

/**
 * A ride option the user may add to the order (such as a child seat), with its price text and the
 * partner tariff it is offered with.
 */
public class Option {
    /**
     * The id, title and price are texts kept as given, and nothing here parses the price.
     */
    public final String id;
    public final String title;
    public final String price;

    /**
     * The id of the partner tariff the option is offered with.
     */
    public final long tariffId;

    /**
     * Nothing is checked here: any of the texts may be null, and tariffId may be zero.
     */
    public Option(String id, String title, String price, long tariffId) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.tariffId = tariffId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
