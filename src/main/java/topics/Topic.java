package topics;

/**
 * A support topic: its id and title.
 */
public class Topic {
    public final String id;
    public final String title;

    /**
     * Both values are kept as given; null is not checked.
     */
    public Topic(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
