/*
 * RxJava Action that posts a command built by the presenter's stateFactory: kind 1 posts
 * SHOW_CARDS_SWIPE_DEMO, while kind 0 and every other kind post SHOW_PROGRESS with false.
 */
package app.delivery;

import io.reactivex.functions.Action;

import commands.TripDetailsCommand;

public final class ProgressToggleAction implements Action {
  public final int kind;
    public final TripDetailsPresenter presenter;

    @Override
  public final void run() {
    switch (kind) {
      case 0:
        presenter.post(presenter.stateFactory.apply(TripDetailsCommand.Type.SHOW_PROGRESS, Boolean.FALSE));
        break;
      case 1:
        presenter.post(presenter.stateFactory.apply(TripDetailsCommand.Type.SHOW_CARDS_SWIPE_DEMO, null));
        break;
      default:
        presenter.post(presenter.stateFactory.apply(TripDetailsCommand.Type.SHOW_PROGRESS, Boolean.FALSE));
    }
  }

  public ProgressToggleAction(TripDetailsPresenter presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }
}
