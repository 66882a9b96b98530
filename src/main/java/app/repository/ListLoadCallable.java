/*
 * Runs the deferred remote search for one page of place suggestions, built by
 * ItemRepository.search and run only after the cache came back empty. call takes the repository's
 * remote source and logger, turns a remote failure into a logged empty completion, and hands any
 * list it gets to SaveSearchResults with the same four query values so the cache holds it for
 * later searches.
 */
package app.repository;

import com.lanviren.core.log.Logger;

import domain.Location;
import domain.PlaceSuggestion;

import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

import app.tracking.LoggingConsumer;

public final class ListLoadCallable implements Callable {
    public final ItemRepository repository;
    public final String keyword;
    public final Location filter;
    public final Float radius;
    public final String pageToken;

    @Override
    public final Object call() {
        final ItemRepository repository = this.repository;
        final String keyword = this.keyword;
        final Location filter = this.filter;
        final Float radius = this.radius;
        final String pageToken = this.pageToken;
        final Maybe<List<PlaceSuggestion>> source = repository.remoteSource.search(keyword, filter, radius, pageToken);
        final Logger logger = repository.logger;
        // Errors are logged and end the Maybe empty; results are saved under the same keyword,
        // filter, radius and page token.
        return source.doOnError(new LoggingConsumer(logger, 6)).onErrorComplete().doOnSuccess(new SaveSearchResults(repository, keyword, filter, radius, pageToken));
    }

    public ListLoadCallable(ItemRepository repository, String keyword, Location filter, Float radius, String pageToken) {
        this.repository = repository;
        this.keyword = keyword;
        this.filter = filter;
        this.radius = radius;
        this.pageToken = pageToken;
    }
}
