package app.repository;

import domain.Location;
import domain.PlaceSuggestion;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Saves the places a remote search found to the repository's cache under the search's keyword,
 * filter, radius and page token; the save is released with the repository.
 */
public final class SaveSearchResults implements Consumer<List<PlaceSuggestion>> {
    public final ItemRepository repository;
    public final String keyword;
    public final Location filter;
    public final Float radius;
    public final String pageToken;

    public SaveSearchResults(ItemRepository repository, String keyword, Location filter, Float radius, String pageToken) {
        this.repository = repository;
        this.keyword = keyword;
        this.filter = filter;
        this.radius = radius;
        this.pageToken = pageToken;
    }

    @Override
    public void accept(List<PlaceSuggestion> results) {
        // Subscribing starts the save. Its subscription joins the repository's disposables, so
        // disposing them stops a save that is still running.
        repository.disposables.add(repository.cacheSource.save(keyword, filter, radius, pageToken, results).subscribe());
    }
}
