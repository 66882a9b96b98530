package model;

import domain.PlaceSuggestion;

/**
 * A place offered as a hint for the typed text, whose details are fetched when it is picked.
 */
public final class Hint {
    public final PlaceSuggestion place;

    /**
     * Holds only the suggestion; its details are not fetched here.
     */
    public Hint(PlaceSuggestion place) {
        this.place = place;
    }
}
