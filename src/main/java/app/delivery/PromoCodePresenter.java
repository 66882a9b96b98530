package app.delivery;

import actions.ExitAction;
import api.PromoCodeRequest;
import base.BasePresenter;
import changes.ItemChange;
import ui.commands.ActionRunnable;
import app.order.AppGraph;
import di.DaggerAppGraph;
import events.PromoCodeEvent;
import host.PresenterHost;
import interactors.PromoInteractor;
import mvp.Action;
import mvp.ViewContext;
import navigation.LayoutDirectional;
import promoviews.PromoViewState;
import routing.PromoRouter;
import state.AppComponent;
import state.AppState;
import util.CodeFormatter;

import java.util.Objects;

/**
 * Takes a promo code from the user, stores it on the app state and sends it for validation.
 */
public class PromoCodePresenter extends BasePresenter<PromoViewState> {
  public PromoRouter router;
  public io.reactivex.disposables.Disposable subscription;
  public PromoInteractor interactor;
  public String code; public ItemChange pendingSelection;

  public PromoCodePresenter(PresenterHost<AppState, AppComponent> host) {
    super(host);
    emit(new PromoCodeEvent(PromoCodeEvent.Kind.SET_CLOSE_BUTTON_AS_CROSS, Boolean.TRUE));
  }

  @Override
  public void handleAction(Action action) {
    PromoCodeEvent.Kind errorKind = PromoCodeEvent.Kind.SHOW_ERROR;
    Action exitAction = (ExitAction) action;
    // Branches follow the ordinal of the exit action type, so reordering that enum changes
    // behavior.
    switch (((ExitAction.Type) exitAction.type).ordinal()) {
    case 0:
      close();
      break;
    case 1:
      // Storing a newly entered code also clears any error already on screen.
      code = CodeFormatter.normalize((String) exitAction.value);
      emit(new PromoCodeEvent(errorKind, null));
      break;
    case 2:
      String activeCode = code;
      emit(new PromoCodeEvent(errorKind, null));
      // When no code has been entered, confirming clears the stored promo code and no request is
      // sent.
      if (activeCode == null) {
        ((AppState) getState()).promoCode = null;
      } else {
        // Disposing the earlier request first ensures that only the latest code's result reaches
        // the callbacks.
        if (subscription != null) {
          subscription.dispose();
        }
        AppState eventsRx = (AppState) getState();
        eventsRx.promoCode = activeCode;
        subscription = eventsRx
            .execute(new PromoCodeRequest(activeCode))
            .g(new ActionRunnable(this))
            .i(new PromoCodeCallback(this, 0))
            .subscribe(new PromoCodeCallback(this, 1), new PromoCodeCallback(this, 2));
      }
      break;
    }
  }

  @Override
  public void onStop() {
    // Both the shared disposables and the pending request are released, so no callback runs after
    // the screen stops.
    disposables.dispose();
    if (subscription != null) {
      subscription.dispose();
    }
  }

  @Override
  public void injectDependencies(AppGraph component) {
    DaggerAppGraph appComponent = (DaggerAppGraph) component;
    ViewContext viewContext = appComponent.core.viewContext();
    Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
    viewState = new PromoViewState(viewContext);
    interactor = appComponent.promoInteractor();
    router = appComponent.promoRouter();
  }

  @Override
  public LayoutDirectional.Position getPosition() {
    return LayoutDirectional.Position.TO_BOTTOM;
  }
}
