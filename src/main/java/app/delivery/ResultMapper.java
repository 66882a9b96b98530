/*
 * Maps hint-screen values to results for a HintsPresenter, choosing by case index. Index 0 runs a
 * hint search for a query, 1 resolves a clicked position to a stored item, and any other index
 * fetches details for an item.
 */
package app.delivery;

import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
  public final int caseIndex;

  public final HintsPresenter owner;

  public ResultMapper(HintsPresenter o, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = o;
  }

  @Override
  public final Object apply(Object o) {
    switch (caseIndex) {
      case 0: {
        HintsPresenter owner = this.owner;
        String p = (String) o;
        // Searches with the query and a fixed second argument of 1, then maps each result through
        // HINT_RESULT.
        return owner.hintService.search(p, 1)
          .map(rx.RxMappers.HINT_RESULT)
          .toObservable();
      }
      case 1: {
        HintsPresenter owner = this.owner;
        mvp.ViewAction action = (mvp.ViewAction) o;
        // The payload must be an Integer position inside the list last stored in hintItems, or get
        // throws IndexOutOfBoundsException.
        hintmodel.HintItem result = (hintmodel.HintItem) owner.hintItems.get((Integer) action.payload);
        return result;
      }
      default: {
        HintsPresenter owner = this.owner;
        hintmodel.HintItem p = (hintmodel.HintItem) o;
        hints.HintService service = owner.hintService;
        model.Hint hint = p.hint;
        // The fetch uses the service's session key. The callback runs on success, before the
        // result is mapped with both the presenter and the item.
        return service.client.fetch(
          hint,
          service.sessionKey
        ).doOnSuccess(new hints.HintCallback(service, 0))
          .map(new rx.HintResultMapper(
            owner,
            p
          ))
          .toObservable();
      }
    }
  }
}
