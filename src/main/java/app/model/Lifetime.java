package app.model;

/**
 * An entry listed by its title; its id tells apart entries with the same title.
 */
public class Lifetime {
    /**
     * Tell entries apart by id, since titles may repeat.
     */
    public final String id;
    public final String title;

    public Lifetime(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
