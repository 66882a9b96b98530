package domain;

/**
 * One place offered while the user types: its id, the text shown and where it is.
 */
public final class PlaceSuggestion {
    public final String id;
    public final String title;
    public final Location location;

    /**
     * No field is checked; all are stored exactly as given.
     */
    public PlaceSuggestion(String id, String title, Location location) {
        this.id = id;
        this.title = title;
        this.location = location;
    }
}
