package tb;

import io.reactivex.Single;

import java.util.List;

import ub.SearchItem;

/**
 * Places kept on the device that a destination search also looks through.
 */
public interface LocalStore {

    /** The stored places that match the query, at most {@code limit} of them. */
    Single<List<SearchItem>> find(String query, int limit);
}
