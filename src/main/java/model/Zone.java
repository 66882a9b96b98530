package model;

/**
 * A zone of the map, named by its id.
 */
public class Zone {
    public final String id;

    /**
     * Zone does not override equals, so two zones with the same id are still different keys in
     * collections.
     */
    public Zone(String id) {
        this.id = id;
    }
}
