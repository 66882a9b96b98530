package order;

/**
 * The card chosen for an order: its id and its code.
 */
public class CardSelection {
    public final String id;
    public final String code;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public CardSelection(String id, String code) {
        this.id = id;
        this.code = code;
    }
}
