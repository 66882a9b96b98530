/*
 * Completion action that sends its PlaceInfoPresenter back. Every case index takes the same
 * default branch, so the index has no effect.
 */
package app.delivery;

import io.reactivex.functions.Action;

public final class OwnerRunnable implements Action {
  public final int caseIndex;

  public final PlaceInfoPresenter owner;

  public OwnerRunnable(PlaceInfoPresenter o, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = o;
  }

  @Override
  public final void run() {
    switch (caseIndex) {
      default: {
        PlaceInfoPresenter owner = this.owner;
        owner.goBack();
        break;
      }
    }
  }
}
