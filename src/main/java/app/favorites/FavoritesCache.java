package app.favorites;

import app.places.SavedPlace;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's saved places as last loaded, also by id.
 */
public final class FavoritesCache {
    public Collection<SavedPlace> items = Collections.emptyList();
    public final Map<String, SavedPlace> byId = new HashMap<>();
}
