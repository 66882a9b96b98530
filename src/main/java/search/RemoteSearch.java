package search;

import app.lookup.SwitchConsumer;

import app.destination.presenter.DestinationResultMapper;

import io.reactivex.q_2;

import java.util.List;

import app.order.ResultMapper;

import app.order2.RxFunctions;

import app.delivery.ActionMapper;

public class RemoteSearch extends SearchStrategy {

  /**
   * Request type 0 is passed to every request in this class.
   */
  public static final int TYPE_NAME = 0;

  public RemoteSearch(tb.LocalStore localStore, ni.RemoteSource remoteSource) {
    super(localStore, remoteSource);
  }

  @Override
  public q_2<List<ub.SearchItem>> searchRemote(String query) {
    // If the remote request fails, the stream falls back to an empty list and does not propagate
    // the error.
    return remoteSource.request(new ni.SearchRequest(remoteSource, query, TYPE_NAME))
        .z(ResultMapper.BY_NAME)
        .m(new SwitchConsumer(this))
        .l(new RemoteSearchHandler(this, 1))
        .H(EMPTY_RESULTS);
  }

  @Override
  public q_2<List<ub.SearchItem>> searchWithLocal(String query) {

    q_2<List<ub.SearchItem>> serverResults = remoteSource.request(new ni.SearchRequest(remoteSource, query, TYPE_NAME))
        .z(ActionMapper.MAP_SORT_CARDS);

    q_2<List<ub.SearchItem>> localResults = localStore.find(query, 2)
        .r(DestinationResultMapper.FROM_LOCAL)
        .g(new RemoteSearchHandler(this, 0))
        .z()
        .H(EMPTY_RESULTS);

    // Server and local results are combined into one list; an error on the local side falls back
    // to an empty list.
    return q_2.d(serverResults, localResults, RxFunctions.NEGATED_BOOLEAN);
  }
}
