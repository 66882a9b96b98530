package sg;

/**
 * A row of a product list: its id and title.
 */
public class Item {
    public final String id;
    public final String title;

    /**
     * Both are held as given; nothing checks that the id is unique.
     */
    public Item(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
