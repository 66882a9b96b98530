/*
 * Drives the screen for a single pickup order by turning the order's fields into a series of
 * OrderEvent posts and reacting to button actions. The constructor stores the order and its phone
 * actions, and inject builds the view state, the formatter and the map layer module. onStart
 * renders the order, then subscribes to the app state's order-changed and order-removed streams,
 * filtered to this exact order. showOrderInfo is the single rendering path, and update and
 * updateView both call it. progressSubscription is shared between the cancel action and
 * updateProgress: it blocks a second cancel request and drives the progress flag.
 */
package app.delivery;

import actions.ButtonAction;
import api.CancelRequest;
import api.Charge;
import api.Discount;
import api.OrderDetails;
import api.OrderStep;
import model.Place;
import api.Point;
import api.ServiceClass;
import api.Waypoint;
import app.presenter.BasePresenter;
import com.lanviren.core.log.Logger;
import ui.commands.ActionRunnable;
import app.order.AppGraph;
import events.OrderEvent;
import domain.OrderStatus;
import format.OrderFormatter;
import app.host.PresenterHost;
import io.reactivex.disposables.Disposable;
import java.util.Optional;
import app.map.layers.LayerCallback;
import app.map.layers.MapLayerModule;
import app.map.layers.SourceLayerSupplier;
import model.Address;
import model.Currency;
import model.Money;
import model.PaymentResult;
import model.PickupTimestamp;
import model.Stop;
import model.Surcharge;
import events.Action;
import events.EventSource;
import orderinfo.CostUtils;
import orderinfo.Fees;
import orderinfo.PaidStatus;
import orderinfo.StatusUtils;
import app.phone.PhoneActions;
import requests.RequestExecutor;
import app.analytics.EventMapper;
import core.AppComponent;
import core.AppState;
import core.PickupRequest;
import trip.Settings;
import views.OrderViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderInfoPresenter extends ActiveOrderPresenter<OrderViewState>
{

  /**
   * This stays null until inject runs, and showOrderInfo dereferences it whenever the order has a
   * payment.
   */
  public OrderFormatter formatter;

  /**
   * navigator is taken from the host's component in the constructor, so it is usable before
   * inject. deleteOrderAllowed starts true and is combined with the order status in
   * updateDeleteAllowed.
   */
  public final PhoneActions navigator; public boolean deleteOrderAllowed = true;
  public boolean isLoading;
  /**
   * Assigned in inject and dereferenced by the map action, so that action needs inject to have run
   * first.
   */
  public MapLayerModule mapLayerModule;
  /**
   * Set when a cancel request starts; while it is non-null, further cancel actions are ignored.
   */
  public Disposable progressSubscription;

  /**
   * Whether the order's sheet shows expanded; a new presenter starts collapsed.
   */
  public boolean expanded;

  public OrderInfoPresenter(PresenterHost<AppState, AppComponent> host, PickupRequest order)
  {
    // Binds to the order's id only after the order field is set, because bind receives order.id().
    super(host);
    this.order = order;
    this.navigator = ((app.order.AppComponent) host.getComponent()).coreComponent.phoneActions();
    bind(order.id());
  }

  @Override
  public void onAction(Action action) {
    // Dispatches on the button type's ordinal. Ordinals without a case, such as 3, do nothing.
    switch (((ButtonAction.Type) action.type).ordinal()) {
    case 0:
      close();
      break;
    case 1:
      MapLayerModule module = mapLayerModule;
      // Presents a map layer sourced from this order and turns the result into a completable. The
      // subscription is added to disposables with the presenter's other subscriptions.
      disposables.addAll(new Disposable[] {
          module.host.present(this, new SourceLayerSupplier(module, order, 2), new LayerCallback(module, 11)).flatMapCompletable(EventMapper.EmptyCompletable).subscribe()
      });
      break;
    case 2:
      // Only asks the view to confirm; the actual removal happens under ordinal 6.
      post(new OrderEvent(OrderEvent.Kind.SHOW_REMOVE_ORDER_CONFIRMATION, null));
      break;
    case 4:
      navigator.callNumber(order.getContactPhone());
      break;
    case 5:
      // Starts at most one cancel request at a time.
      if (progressSubscription == null) {
        RequestExecutor eventsRx = (AppState) getActor();
        Address destination = order.getDestination();
        // Sends a CancelRequest for the order's destination. The request runs ActionRunnable when
        // it ends and hands its result to OrderEventConsumer kind 2.
        progressSubscription = eventsRx
            .execute(new CancelRequest(destination))
            .doFinally(new ActionRunnable(this))
            .subscribe(new OrderEventConsumer(this, 2));
        // Publishes the progress flag from the new subscription's disposed state.
        updateProgress();
      }
      break;
    case 6:
      // Removes the order from the app state when one is present and closes the screen either
      // way.
      if (order != null) {
        ((AppState) getActor()).removeOrder(order);
      }
      close();
      break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Renders the order before subscribing, so the screen has content before any change event
    // arrives.
    showOrderInfo();
    post(new OrderEvent(OrderEvent.Kind.SHOW_BACK_AS_CROSS, Boolean.TRUE));
    AppState eventsRx = (AppState) getActor();
    // Both streams are filtered by reference identity to this presenter's order. Changes go to
    // consumer kind 0 and removals to kind 1.
    disposables.addAll(
        new Disposable[] {
            eventsRx.ordersChanged.filter(new OrderMatchPredicate(this, 0)).subscribe(new OrderEventConsumer(this, 0)),
                eventsRx.orderRemoved.filter(new OrderMatchPredicate(this, 1)).subscribe(new OrderEventConsumer(this, 1))
        });
  }

  @Override
  public void inject(AppGraph component) {
    app.order.AppComponent appComponent = (app.order.AppComponent) component;
    EventSource viewContext = appComponent.coreComponent.eventSource();
    // Each requireNonNull throws NullPointerException immediately if the component returns null,
    // rather than failing later on first use.
    Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
    PhoneActions phoneActions = appComponent.coreComponent.phoneActions();
    Objects.requireNonNull(phoneActions, "Cannot return null from a non-@Nullable component method");
    // The view state gets the same event source and phone actions that the rest of the app
    // component hands out.
    view = new OrderViewState(viewContext, phoneActions);
    OrderFormatter orderFormatter = new OrderFormatter();
    Objects.requireNonNull(orderFormatter, "Cannot return null from a non-@Nullable component method");
    formatter = orderFormatter;
    mapLayerModule = appComponent.telemetrySupplier.get();
  }

  public final void showOrderInfo() {
    PickupTimestamp pickupMoment = order.getPickupTimestamp();
    // The stop to display is chosen by PaymentUtils from the order's stops and itinerary.
    Stop location = PaymentUtils.pickLocation(order.getStops(), order.getItinerary());
    boolean reviewed = order.isReviewed();
    // The order can be modified only while its status is not final.
    boolean canModify = !StatusUtils.isFinal(order.status());
    OrderStatus status = order.status();
    long price = order.getPrice();
    ServiceClass serviceClass = order.getServiceClass();
    Place from = order.getFromPlace();

    // subsidy, driverTip and processingFee all become null when the order has no tariff details.
    Money subsidy = order.getInfo().tariffDetails != null ? order.getInfo().tariffDetails.subsidy : null;
    Long pickupMinutes = order.getPickupMinutes();
    Long dropoffMinutes = order.getDropoffMinutes();
    Surcharge surcharge = order.getInfo().surcharge;
    Money driverTip = order.getInfo().tariffDetails != null ? order.getInfo().tariffDetails.driverTip : null;
    Money processingFee = order.getInfo().tariffDetails != null ? order.getInfo().tariffDetails.processingFee : null;
    // Falls back to a new empty list, so OrderInfo never receives null waypoints.
    List<Waypoint> waypoints = order.getOrderDetails() != null && order.getOrderDetails().waypoints != null ? order.getOrderDetails().waypoints : new ArrayList<>();

    double fPerMinuteRate = order.getPerMinuteRate();
    // Stays null unless the order has details and a service class, the class uses minimum cost,
    // the rate is positive, details carry a subsidy, and no discount overrides the minimum cost.
    Money minimumCost = null;
    OrderDetails details = order.getOrderDetails();
    if (details != null) {
      ServiceClass billing = order.getServiceClass();
      Discount discountDescriptor = order.getDiscount();
      double waitingAmount = order.getPerMinuteRate();
      if (billing != null) {
        Double rate = waitingAmount;
        Logger feesLogger = Fees.logger;
        Money baseCost;
        Optional<Money> waitingValue;
        // The per-minute rate applied to the subsidy less the processing fee, never below zero.
        if (billing.usesMinimumCost && rate != null && rate > 0.0 && (baseCost = details.subsidy) != null
            && (discountDescriptor == null || !discountDescriptor.overridesMinimumCost)) {
          // This deduction and the subsidy base come from the order details, not from the tariff
          // details used above.
          Money deduction = details.processingFee;
          long deducted = deduction != null ? deduction.amount.longValue() : 0L;
          // Example: subsidy 1000 and fee 200 give a base of 800, and a rate of 0.5 then gives
          // 400. A fee of 1200 would push the base below zero, so it is clamped to 0.
          double base = Math.max(baseCost.amount.longValue() - deducted, 0L);
          // The cast truncates toward zero, so 0.333 × 1001 = 333.333 becomes 333.
          Long value = (long) (rate * base);
          Currency currency = baseCost.currency;
          waitingValue = Optional.of(new Money(value, currency));
        } else {
          waitingValue = Optional.empty();
        }
        if (waitingValue.isPresent()) {
          minimumCost = waitingValue.get();
        }
      }
    }

    Settings orderSettings = order.settings;
    String paymentType = order.getPaymentMethod() == null ? null : order.getPaymentMethod().id;
    String cardNumber = order.getContactPhone();

    long pickUpCodeValidTill = order.getPickUpCodeValidTill();

    // The review-summary charge supplies timeRemaining, which is null when there is no such
    // charge.
    Charge eta = order.getCharge(OrderStep.REVIEW_SUMMARY, false);
    Long timeRemaining = eta != null ? eta.value : null;

    Point cancellationZone = order.getInfo().cancellationZone;

    // The arguments are positional, so their order must match the OrderInfo constructor exactly.
    OrderEvent.OrderInfo orderInfo = new OrderEvent.OrderInfo(pickupMoment, location, reviewed, canModify, status, price, serviceClass, from, subsidy,
        pickupMinutes, dropoffMinutes, surcharge, driverTip, processingFee, waypoints, fPerMinuteRate, minimumCost, orderSettings, paymentType,
        cardNumber, pickUpCodeValidTill, timeRemaining, cancellationZone);

    post(new OrderEvent(OrderEvent.Kind.SHOW_ORDER_INFO, orderInfo));
    Boolean cancellable = StatusUtils.isCancellable(order.status());
    // Cancel availability depends only on the status, while delete also depends on
    // deleteOrderAllowed.
    post(new OrderEvent(OrderEvent.Kind.ALLOW_CANCEL_ORDER, cancellable));
    updateDeleteAllowed();
    // Reporting a problem is always disabled on this screen.
    post(new OrderEvent(OrderEvent.Kind.ALLOW_REPORT_PROBLEM, Boolean.FALSE));
    // The final cost is shown once it exists; otherwise the estimate is shown.
    Money cost = order.getFinalCost() != null ? order.getFinalCost() : order.getEstimatedCost();
    post(new OrderEvent(OrderEvent.Kind.SHOW_COST, cost));

    int savedMoney = CostUtils.getPaidState(order, Boolean.TRUE);
    PaymentResult paidVia = order.getPayment();
    // This is the point where a missing inject would surface, as formatter is dereferenced only
    // when a payment exists.
    String paymentInfo = paidVia != null ? formatter.paymentFormatter.format(paidVia.billingAddress) : null;
    Money paidAmount = order.getPaidAmount();
    OrderStatus orderStatus = order.status();
    PaidStatus.Info paidInfo = new PaidStatus.Info(savedMoney, paidAmount, paymentInfo, orderStatus);
    post(new OrderEvent(OrderEvent.Kind.SHOW_PAID_STATUS, paidInfo));
  }

  @Override
  public void update() {
    showOrderInfo();
  }

  /**
   * Shows the order again, such as after the sheet was expanded or collapsed.
   */
  public final void updateView() {
    showOrderInfo();
  }

  public final void updateDeleteAllowed() {
    OrderStatus status = order.status();
    // Delete is allowed only when the flag is true and the status is not final. For example, a
    // true flag with a final status posts false.
    post(new OrderEvent(OrderEvent.Kind.ALLOW_DELETE_ORDER, deleteOrderAllowed && !StatusUtils.isFinal(status)));
  }

  public final void updateProgress() {
    Disposable subscription = progressSubscription;
    // Reports false before any cancel request, when the subscription is null, and again once the
    // subscription is disposed.
    boolean inProgress = subscription != null && !subscription.isDisposed();
    post(new OrderEvent(OrderEvent.Kind.SHOW_PROGRESS, inProgress));
  }

}
