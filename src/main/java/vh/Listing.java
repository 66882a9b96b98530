package vh;

/**
 * A list the screen shows, marked once its items have loaded.
 */
public class Listing {
    /**
     * Starts false, as every boolean field does, until the items load.
     */
    public boolean loaded;
}
