package app.places;

/**
 * A place the user saved, by id and name.
 */
public class SavedPlace {
    public final String id;
    public final String name;

    /**
     * Neither value is checked; a null id or name is kept.
     */
    public SavedPlace(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
