package hintmodel;

import domain.PlaceSuggestion;

import model.Hint;

/**
 * A row of the hint list: an address the picker offers (found by the search, so no favourite)
 * and its hint.
 */
public class HintItem extends ub.SavedAddress {
    public final Hint hint;

    public HintItem(PlaceSuggestion place) {
        // False because a search result is never a favourite.
        super(place, false);
        this.hint = new Hint(place);
    }
}
