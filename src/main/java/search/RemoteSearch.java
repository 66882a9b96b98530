/*
 * Name-based search strategy. searchRemote returns server results alone, beginning with
 * EMPTY_RESULTS and with errors replaced through SearchErrorHandler. searchWithLocal joins the
 * server stream with a local-store lookup so that MERGE_WITH_LOCAL merges the newest of each.
 */
package search;

import app.lookup.SwitchConsumer;

import app.destination.presenter.DestinationResultMapper;

import io.reactivex.Observable;

import java.util.List;

import app.order.ResultMapper;

import app.delivery.ActionMapper;
import app.delivery.ResultCombiners;

public class RemoteSearch extends SearchStrategy {

  public static final int TYPE_NAME = 0;

  public RemoteSearch(tb.LocalStore localStore, ni.RemoteSource remoteSource) {
    super(localStore, remoteSource);
  }

  @Override
  public Observable<List<ub.SearchItem>> searchRemote(String query) {
    return remoteSource.request(new ni.SearchRequest(remoteSource, query, TYPE_NAME))
        .map(ResultMapper.BY_NAME)
        .doOnEach(new SwitchConsumer(this))
        .onErrorReturn(new SearchErrorHandler(this, 1))
        .startWith(EMPTY_RESULTS);
  }

  @Override
  public Observable<List<ub.SearchItem>> searchWithLocal(String query) {

    // This stream has no startWith, unlike the local one, so combineLatest emits nothing until the
    // server answers even when local results are ready.
    Observable<List<ub.SearchItem>> serverResults = remoteSource.request(new ni.SearchRequest(remoteSource, query, TYPE_NAME))
        .map(ActionMapper.MAP_PICKUP);

    Observable<List<ub.SearchItem>> localResults = localStore.find(query, 2)
        .map(DestinationResultMapper.FROM_LOCAL)
        .onErrorReturn(new SearchErrorHandler(this, 0))
        .toObservable()
        .startWith(EMPTY_RESULTS);

    return Observable.combineLatest(serverResults, localResults, ResultCombiners.MERGE_WITH_LOCAL);
  }
}
