package model;

/**
 * Something that names a place by its id.
 */
public class PlaceIdHolder {
    public final String placeId;

    /**
     * The id is kept as the given string; nothing here checks it.
     */
    public PlaceIdHolder(String placeId) {
        this.placeId = placeId;
    }
}
