package app.model;

/**
 * An item that payment methods are asked for.
 */
public class Item {
    public final String id;

    public Item(String id) {
        // The id is stored as given; nothing checks it for null.
        this.id = id;
    }
}
