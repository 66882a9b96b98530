/*
 * Base for search strategies. It holds the local store and remote source that subclasses query.
 * search normalizes the text and routes it to searchWithLocal or searchRemote according to
 * QueryUtils.isLocalQuery.
 */
package search;

import ce.QueryUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.List;

public abstract class SearchStrategy {

  public static final List<ub.SearchItem> EMPTY_RESULTS = Collections.emptyList();

  public final tb.LocalStore localStore;
  public final ni.RemoteSource remoteSource;
  /**
   * A BehaviorSubject replays its latest value, so a subscriber arriving after search began still
   * receives true.
   */
  public Subject<Boolean> loadingSubject = BehaviorSubject.create();

  public SearchStrategy(tb.LocalStore localStore, ni.RemoteSource remoteSource) {
    this.localStore = localStore;
    this.remoteSource = remoteSource;
  }

  public abstract Observable<List<ub.SearchItem>> searchRemote(String query);

  public abstract Observable<List<ub.SearchItem>> searchWithLocal(String query);

  public Observable<List<ub.SearchItem>> search(String text) {
    loadingSubject.onNext(true);
    String query = QueryUtils.normalize(text);
    Observable<List<ub.SearchItem>> searchResults =
        QueryUtils.isLocalQuery(query) ? searchWithLocal(query).distinctUntilChanged() : searchRemote(query);
    return searchResults;
  }
}
