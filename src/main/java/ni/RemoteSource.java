package ni;

import io.reactivex.Observable;

import java.util.List;

import ub.SearchItem;

/**
 * The backend's place search: answers a request with the places that match it.
 */
public interface RemoteSource {

    /**
     * Emits the items that match the request's query and type.
     */
    Observable<List<SearchItem>> request(SearchRequest request);
}
