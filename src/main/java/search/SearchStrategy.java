package search;

import ce.QueryUtils;

import io.reactivex.q_2;
import io.reactivex.subjects.d_2;
import io.reactivex.subjects.h_2;

import java.util.Collections;
import java.util.List;

public abstract class SearchStrategy {

  public static final List<ub.SearchItem> EMPTY_RESULTS = Collections.emptyList();

  public final tb.LocalStore localStore;
  public final ni.RemoteSource remoteSource;
  public h_2<Boolean> loadingSubject = new d_2<>();

  public SearchStrategy(tb.LocalStore localStore, ni.RemoteSource remoteSource) {
    this.localStore = localStore;
    this.remoteSource = remoteSource;
  }

  public abstract q_2<List<ub.SearchItem>> searchRemote(String query);

  public abstract q_2<List<ub.SearchItem>> searchWithLocal(String query);

  public q_2<List<ub.SearchItem>> search(String text) {
    // Loading is signalled before the query is normalized, so every call to search emits true
    // first.
    loadingSubject.onNext(true);
    String query = QueryUtils.normalize(text);
    // The local-or-remote choice is made on the normalized text, not the raw input.
    q_2<List<ub.SearchItem>> searchResults =
        QueryUtils.isLocalQuery(query) ? searchWithLocal(query).j() : searchRemote(query);
    return searchResults;
  }
}
