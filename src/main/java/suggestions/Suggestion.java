package suggestions;

import domain.PlaceSuggestion;

import items.ListItem;

import java.util.Objects;

import waypoints.WaypointsView;

/**
 * A hint of the route request screen: a place found for the typed text, shown on a hint row by
 * its title.
 */
public final class Suggestion implements ListItem<WaypointsView.WaypointItem, Suggestion> {
    public final PlaceSuggestion place;

    public Suggestion(PlaceSuggestion place) {
        this.place = place;
    }

    @Override
    public Object type() {
        // All suggestions share one row type, so any hint row can be reused for any suggestion.
        return Suggestion.class;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        // Identity is the place id alone; two suggestions whose ids are both null count as the
        // same item.
        return other instanceof Suggestion && Objects.equals(place.id, ((Suggestion) other).place.id);
    }

    @Override
    public boolean hasSameContent(ListItem other) {
        // Only the title is compared because only the title is bound.
        return isSameItem(other) && Objects.equals(place.title, ((Suggestion) other).place.title);
    }

    @Override
    public void bind(WaypointsView.WaypointItem row) {
        row.getFirstAddressLine().setValue(place.title);
        // Cleared so that a reused row shows no old second line.
        row.getSecondAddressLine().setValue(null);
    }
}
