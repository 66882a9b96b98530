/*
 * Handles promo code entry: typed input is normalized and kept in code, and a submit either clears
 * the app state's promo code or stores it and sends a PromoCodeRequest. PromoCodeCallback kinds 0,
 * 1 and 2 receive the subscribe, success and error signals. A new submit disposes the previous
 * request, and onStop disposes both the presenter's disposables and the pending request. inject
 * must supply the view, the coupon service and the map layer module.
 */
package app.delivery;

import actions.ExitAction;
import api.PromoCodeRequest;
import base.BasePresenter;
import items.ItemChange;
import ui.commands.ActionRunnable;
import app.order.AppGraph;
import app.map.layers.MapLayerModule;
import app.order.AppComponent;
import app.services.CouponService;
import events.PromoCodeEvent;
import app.host.PresenterHost;
import events.Action;
import events.EventSource;
import framework.LayoutDirectional;
import promoviews.PromoViewState;
import core.AppState;
import util.CodeFormatter;

import java.util.Objects;

public class PromoCodePresenter extends BasePresenter<PromoViewState> {
  public MapLayerModule router;
  public io.reactivex.disposables.Disposable subscription;
  public CouponService interactor;
  /**
   * code holds the latest normalized input; null means the next submit clears the promo code.
   */
  public String code; public ItemChange pendingSelection;

  public PromoCodePresenter(PresenterHost<AppState, core.AppComponent> host) {
    super(host);
    post(new PromoCodeEvent(PromoCodeEvent.Kind.SET_CLOSE_BUTTON_AS_CROSS, Boolean.TRUE));
  }

  @Override
  public void onAction(Action action) {
    PromoCodeEvent.Kind errorKind = PromoCodeEvent.Kind.SHOW_ERROR;
    Action exitAction = (ExitAction) action;
    switch (((ExitAction.Kind) exitAction.type).ordinal()) {
    case 0:
      close();
      break;
    case 1:
      code = CodeFormatter.normalize((String) exitAction.payload);
      // Each edit clears any error shown for an earlier attempt.
      post(new PromoCodeEvent(errorKind, null));
      break;
    case 2:
      String activeCode = code;
      post(new PromoCodeEvent(errorKind, null));
      // With no code, the app state's promo code is cleared and no request is sent.
      if (activeCode == null) {
        ((AppState) getActor()).promoCode = null;
      } else {
        // The earlier request is dropped, so only the latest submit reaches the callbacks.
        if (subscription != null) {
          subscription.dispose();
        }
        AppState eventsRx = (AppState) getActor();
        // The app state takes the code before the server responds.
        eventsRx.promoCode = activeCode;
        subscription = eventsRx
            .execute(new PromoCodeRequest(activeCode))
            .doFinally(new ActionRunnable(this))
            .doOnSubscribe(new PromoCodeCallback(this, 0))
            .subscribe(new PromoCodeCallback(this, 1), new PromoCodeCallback(this, 2));
      }
      break;
    }
  }

  @Override
  public void onStop() {
    disposables.dispose();
    if (subscription != null) {
      subscription.dispose();
    }
  }

  @Override
  public void inject(AppGraph component) {
    AppComponent appComponent = (AppComponent) component;
    EventSource viewContext = appComponent.coreComponent.eventSource();
    Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
    view = new PromoViewState(viewContext);
    interactor = appComponent.couponService();
    router = appComponent.navigatorProvider.get();
  }

  @Override
  public LayoutDirectional.Transition getTransition() {
    // The screen animates toward the bottom.
    return LayoutDirectional.Transition.TO_BOTTOM;
  }
}
