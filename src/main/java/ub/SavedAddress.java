package ub;

import domain.PlaceSuggestion;

/**
 * An address the address picker offers, as its presenter names it: the order map's saved
 * address.
 */
public class SavedAddress extends address.SavedAddress {
    /**
     * Adds nothing: the parent class does all the work under this name.
     */
    public SavedAddress(PlaceSuggestion place, boolean favourite) {
        super(place, favourite);
    }
}
