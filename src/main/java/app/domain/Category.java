package app.domain;

/**
 * The category of an order's service, with its name as shown.
 */
public final class Category {
    public final String name;

    public Category(String name) {
        // The name is stored as given, null included.
        this.name = name;
    }
}
