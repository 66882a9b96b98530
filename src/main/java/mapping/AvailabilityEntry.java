package mapping;

/**
 * Why a service class cannot be ordered as chosen, and the place it is about (null for none).
 */
public class AvailabilityEntry {
    public final String title;
    public final String description;
    /**
     * Null when no place applies; AvailabilityMapper always leaves this and description null.
     */
    public final model.PlaceInfo place;

    public AvailabilityEntry(String title, String description, model.PlaceInfo place) {
        this.title = title;
        this.description = description;
        this.place = place;
    }
}
