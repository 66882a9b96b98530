package app.delivery;

import io.reactivex.functions.Action;

import events.Event;
import uievents.CardEvent;

public final class ProgressToggleAction implements Action {
  public final int kind;
    public final TripDetailsPresenter presenter;

    @Override
  public final void run() {
    switch (kind) {
      case 0:
        presenter.dispatch((Event) presenter.eventFactory.apply(CardEvent.Type.SHOW_CARD_PROCESSING_PROGRESS, Boolean.FALSE));
        break;
      case 1:
        presenter.dispatch((Event) presenter.eventFactory.apply(CardEvent.Type.SHOW_CARDS_SWIPE_DEMO, null));
        break;
      default:
        presenter.dispatch((Event) presenter.eventFactory.apply(CardEvent.Type.SHOW_CARD_PROCESSING_PROGRESS, Boolean.FALSE));
    }
  }

  public ProgressToggleAction(TripDetailsPresenter presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }
}
