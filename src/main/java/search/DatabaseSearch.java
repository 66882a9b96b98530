package search;

import app.lookup.SwitchConsumer;

import cg.CachePredicate;

import app.destination.presenter.DestinationResultMapper;

import io.reactivex.q_2;

import java.util.List;

import app.order.ResultMapper;

import app.order2.RxFunctions;

import app.delivery.ActionMapper;
import app.delivery.FunctionDispatch;
import app.delivery.ResultCombiners;

public class DatabaseSearch extends SearchStrategy {

  public static final int TYPE_CODE = 0;
  public final ni.CacheSource cache;

  public DatabaseSearch(ni.CacheSource cache, tb.LocalStore localStore, ni.RemoteSource remoteSource) {
    super(localStore, remoteSource);
    this.cache = cache;
  }

  @Override
  public q_2<List<ub.SearchItem>> searchRemote(String query) {
    // The remote request uses type 1, and its results are combined with the cache stream.
    return q_2.d(

        remoteSource.request(new ni.SearchRequest(remoteSource, query, 1))
            .z(ResultMapper.BY_CODE)
            .z(ActionMapper.MAP_SORT_FARES)
            .H(EMPTY_RESULTS),

        // Maps each cache emission, keeping only the latest mapped result
        io.reactivex.plugins.a_2.g(new io.reactivex.internal.operators.mixed.e_2<>(
                cache.source.observe().k(new CachePredicate(cache)), new FunctionDispatch(cache), false))
            .k(RxFunctions.LIST_EQUALS)
            .z(DestinationResultMapper.FROM_CACHE)
            .m(new SwitchConsumer(this))
            .l(new DatabaseSearchHandler(this, 1))
            .H(EMPTY_RESULTS),

        ResultCombiners.MERGE_WITH_CACHE);
  }

  @Override
  public q_2<List<ub.SearchItem>> searchWithLocal(String query) {
    // Server results come from the code lookup; a failure gives an empty list, so the combination
    // always gets a value from this side.
    q_2<List<ub.SearchItem>> serverResults = remoteSource.request(
        new ni.SearchRequest(remoteSource, query, 1))
        .z(ResultMapper.BY_CODE)
        .z(DestinationResultMapper.FROM_CODE)
        .H(EMPTY_RESULTS);

    // The local store is queried with the same argument 2 as in RemoteSearch.
    q_2<List<ub.SearchItem>> localResults = localStore.find(query, 2)
        .r(DestinationResultMapper.FROM_LOCAL)
        .g(new DatabaseSearchHandler(this, 0))
        .z()
        .H(EMPTY_RESULTS);

    return q_2.d(serverResults, localResults, ResultCombiners.MERGE_WITH_LOCAL);
  }
}
