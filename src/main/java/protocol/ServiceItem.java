package protocol;

/**
 * A row of a list screen: its name.
 */
public class ServiceItem {
    /**
     * The row's text; it is set once and never changed.
     */
    public final String name;

    public ServiceItem(String name) {
        this.name = name;
    }
}
