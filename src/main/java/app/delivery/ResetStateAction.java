/*
 * RxJava Action that resets TripsPresenter state: kind 0 clears loadSubscription and calls
 * showProgress, any other kind zeroes remainingSeconds.
 */
package app.delivery;

import io.reactivex.functions.Action;

public final class ResetStateAction implements Action {
  public final int kind;
    public final TripsPresenter target;

    @Override
  public final void run() {
    switch (kind) {
      case 0:
        target.loadSubscription = null;
        target.showProgress();
        break;
      default:
        target.remainingSeconds = 0L;
    }
  }

  public ResetStateAction(TripsPresenter target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
