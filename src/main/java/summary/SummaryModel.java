package summary;

/**
 * What the order summary shows for a trip: its title and price text.
 */
public class SummaryModel {
    public final String title;
    public final String price;

    /**
     * Plain texts shown as given; the price is not a number.
     */
    public SummaryModel(String title, String price) {
        this.title = title;
        this.price = price;
    }
}
