package model;

/**
 * A suggested point (for example a pickup point near the user): where it is and the keys of the
 * two texts that describe it.
 */
public class ScoredItem {
    public final GeoPoint location;
    public final String primaryKey;
    public final String secondaryKey;

    /**
     * The two keys name texts that are looked up elsewhere; they are not the texts themselves.
     */
    public ScoredItem(GeoPoint location, String primaryKey, String secondaryKey) {
        this.location = location;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
