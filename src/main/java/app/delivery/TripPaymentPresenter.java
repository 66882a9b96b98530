package app.delivery;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import data.ContactSource;
import data.PaymentRequest;

import model.Money;
import model.CardInfo;
import model.PaymentResult;
import model.PaymentStatus;
import model.PaymentMethod;

import io.reactivex.internal.util.ExceptionHelper;

import actions.TripPaymentAction;
import analytics.Analytics;
import analytics.AnalyticsParam;
import api.ApiService;
import cards.PaymentCard;
import cardstore.CardFunctions;
import cardstore.CardUseCase;
import checks.PaymentChecks;
import checks.RouteChecks;
import common.Pair;
import config.AppConfig;
import config.SosMode;
import di.AppComponent;
import app.order.AppGraph;
import events.EventSource;
import events.UiAction;
import host.PresenterHost;
import layers.CardLayerSupplier;
import layers.ErrorHandler;
import app.map.layers.MapLayerModule;
import app.map.layers.SourceLayerSupplier;
import app.map.layers.TextLayerSupplier;
import paymentui.PaymentView;
import app.phone.PhoneActions;
import presenter.BasePresenter;
import progress.ProcessingDoneAction;
import resolver.CardResolver;
import rxutil.Consumers;
import app.analytics.EventMapper;
import rxutil.MapperConstants;
import rxutil.OptionalMappers;
import rxutil.PaymentEstimate;
import sos.SosContactList;
import state.AppAction;
import state.AppState;
import state.PickupRequest;
import uievents.PaymentEvent;
import util.Logger;

/**
 * Presents the post-trip payment screen: cost, allowed payment methods, the selected card, the pay
 * button mode and the SOS button, and starts card payments.
 */
public class TripPaymentPresenter extends BasePresenter<PaymentView> {

  /**
   * A CVV is accepted only as exactly three or four ASCII digits; anything else reopens the CVV
   * input.
   */
  public static final Pattern CVV_PATTERN = Pattern.compile("[0-9]{3,4}");

  public final PickupRequest trip;
  public final SosContactList sosContacts;
  public final PhoneActions phoneCaller;
  public MapLayerModule paymentInteractor;
  public CardUseCase cardUseCase;

  public PaymentCard selectedCard;
  /**
   * Tracks the last processing flag dispatched, so setProcessing only emits on a change.
   */
  public boolean paymentProcessing;
  /**
   * Set once the payment-details load starts; fetchPaymentDetails never starts a second load while
   * it is true.
   */
  public boolean loadStarted;

  public TripPaymentPresenter(PresenterHost<AppState, AppAction> host, PickupRequest trip) {
    super(host);

    this.trip = trip;
    bindSource(trip.getSource());

    phoneCaller = PhoneActionsFactory.create();
    // A capacity of one is passed to the contact list; the SOS action still handles one, several
    // or no numbers.
    sosContacts = new SosContactList(1);
  }

  @Override
  public void injectComponent(AppGraph graph) {
    AppComponent component = (AppComponent) graph;
    EventSource eventSource = component.viewModule.eventSource();
    // The component contract forbids null here, so fail at injection rather than on first use.
    Objects.requireNonNull(eventSource, "Cannot return null from a non-@Nullable component method");
    view = new PaymentView(eventSource);
    CardUseCase useCase = component.cardModule.cardUseCase();
    Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
    cardUseCase = useCase;
    paymentInteractor = component.paymentInteractorProvider.get();
  }

  @Override
  public void onBind() {
    super.onBind();

    // Read before any subscription so the state streams below can be attached in one call.
    AppState state = (AppState) getState();

    PaymentResult payment = trip.getPayment();
    // A trip that already carries a payment result shows its status or error before the card and
    // options are set up.
    if (payment != null) {
      showPaymentError(payment);
    }

    // initial payment card
    List<CardInfo> filters = trip.getCards();
    // Picks the starting card from the trip's card filters; it may be null, which makes the pay
    // button offer ADD_CARD.
    PaymentCard card = cardUseCase.findCard(filters);
    setPaymentCard(card);

    updatePaymentOptions(trip);
    updateSosButton();

    // All subscriptions go into disposables so they end together when the presenter unbinds.
    disposables.addAll(
            state.savedCardsSource.subscribe(new TripPaymentConsumer(this, 0)),
            state.cardSelections.q(new TripPaymentMapper(this, 0)).z(OptionalMappers.OptionalString).subscribe(new TripPaymentConsumer(this, 1)),
            state.paymentRequests.q(new TripPaymentMapper(this, 1)).subscribe(new TripPaymentConsumer(this, 2)),
            cardUseCase.cards.changes().q(new TripPaymentMapper(this, 2)).subscribe(new TripPaymentConsumer(this, 3))
    );
  }

  @SuppressWarnings(value = "unused")
  @Override
  public void handleAction(UiAction uncheckedAction) {
    final TripPaymentAction action = (TripPaymentAction) uncheckedAction;
    // Dispatches on the action type's ordinal, so reordering TripPaymentAction.Type changes which
    // branch runs.
    switch (((TripPaymentAction.Type) action.type).ordinal()) {
      case 0:
        disposables.addAll(
                paymentInteractor.observeSegments(this, trip.getCards(), selectedCard != null ? selectedCard.getId() : null).subscribe(new TripPaymentConsumer(this, 4)));
        break;
      case 1: {
        int pollInterval = AppConfig.pollInterval;
        Analytics.trackEvent("TripComplete_PayByCard");

        // With no card selected, the card layer opens so a card can be chosen instead of paying.
        if (selectedCard == null) {
          disposables.addAll(paymentInteractor.layers.observe(this, new CardLayerSupplier(paymentInteractor, CardResolver.resolve(trip), 2), new ErrorHandler(paymentInteractor, 20)).subscribe(new TripPaymentConsumer(this, 6)));
        } else if (PaymentChecks.isCardPayment(trip.getPayment())) {
          disposables.addAll(
                  paymentInteractor.observeSegments(this, trip.getCards(), selectedCard != null ? selectedCard.getId() : null).subscribe(new TripPaymentConsumer(this, 7)));
        } else {
          // A payment that is not yet a card payment is made straight away with no CVV;
          // makePayment asks for one if the card needs it.
          makePayment(null);
        }

        break;
      }
      case 2:
        disposables.addAll(paymentInteractor.layers.observe(this, new SourceLayerSupplier(paymentInteractor, trip, 5), new ErrorHandler(paymentInteractor, 15)).o(EventMapper.EmptyCompletable).subscribe());
        break;
      case 3: {
        List<String> numbers = sosContacts.contacts;
        // One SOS number is dialled at once; with two or more a chooser shows the first two; with
        // none nothing is shown but the event is still tracked.
        if (numbers.size() == 1) {
          AppConfig.setMode(SosMode.INSTANTLY);
          phoneCaller.call(numbers.get(0));
        } else if (numbers.size() > 1) {
          disposables.addAll(
                  paymentInteractor.layers.observe(this, new TextLayerSupplier(paymentInteractor, numbers.get(0), numbers.get(1), 1), new ErrorHandler(paymentInteractor, 16)).o(EventMapper.EmptyCompletable).subscribe());
        }
        int pollInterval = AppConfig.pollInterval;
        Analytics.trackEvent("Trip_SOS", new AnalyticsParam("finished", 5));
        break;
      }
      case 4:
        // The payload here is the CVV the user typed.
        makePayment((String) action.payload);
        break;
    }
  }

  /**
   * A null card is ignored; shouldTip makes the payment right after the card is set.
   */
  public final void selectCard(PaymentCard card, boolean shouldTip) {
    if (card != null) {
      selectedCard = card;
      dispatch(new PaymentEvent(PaymentEvent.Type.SET_PAYMENT_CARD, card));
      updatePayWithCardAction();
      if (shouldTip) {
        makePayment(null);
      }
    }
  }

  public final void fetchPaymentDetails() {
    PickupRequest trip = this.trip;
    // Loads at most once per presenter and never for a trip already paid.
    if (!loadStarted && !RouteChecks.isPaid(trip.getStatus())) {
      stopLoading();

      disposables.addAll(paymentInteractor.layers.observe(this, new SourceLayerSupplier(paymentInteractor, trip, 6), new ErrorHandler(paymentInteractor, 19)).subscribe(new TripPaymentConsumer(this, 5)));

      // Set after subscribing; a second call arriving in between is not expected on this thread.
      loadStarted = true;
    }
  }

  /**
   * Expects selectedCard to be non-null. A null value means no CVV was given, so billing is paired
   * with null; otherwise billing is zipped with an estimate built from that CVV.
   */
  public final void makePayment(String value) {
    // A CVV-required card with a missing or malformed value never pays; the CVV input is requested
    // instead.
    if (selectedCard.data.cvvRequired && (value == null || !CVV_PATTERN.matcher(value).matches())) {
      dispatch(new PaymentEvent(PaymentEvent.Type.SHOW_CARD_CVV_INPUT));
    } else {
      io.reactivex.k_2 cards;
      if (value == null) {
        Pair pair = new Pair<>(selectedCard.data.billing, null);
        cards = io.reactivex.plugins.a_2.f(new io.reactivex.internal.operators.maybe.y_2<>(pair));
      } else {
        io.reactivex.k_2 billing = io.reactivex.k_2.r(selectedCard.data.billing);
        ApiService api = (AppState) getState();
        List list = Collections.singletonList(selectedCard.data.info);
        PaymentRequest request = new PaymentRequest();
        request.cards = list;
        cards = io.reactivex.k_2.G(billing, api.requestBilling(request).n(MapperConstants.OPTIONAL_ANY).p(EventMapper.ListToObservable).r().n(new PaymentEstimate(this, value)), CardFunctions.PAIR_ZIPPER);
      }
      // Processing is shown before subscribing; ProcessingDoneAction runs on termination to clear
      // it.
      setProcessing(true);
      Object tips;
      try {
        tips = EventMapper.ToResult.apply(cards);
      } catch (Throwable e) {
        Logger.logError(e);
        // Failure to build the result stream is logged and rethrown, not sent to the UI.
        throw ExceptionHelper.wrapOrThrow(e);
      }
      disposables.addAll(((io.reactivex.u_2) tips).n(new PaymentProgressHook(this)).g(new ProcessingDoneAction(this)).subscribe(Consumers.EMPTY, new TripPaymentConsumer(this, 8)));
    }
  }

  public final void updatePaymentOptions(PickupRequest trip) {
    // The default cost wins over the plain cost when present.
    Money cost = trip.getDefaultCost() == null ? trip.getCost() : trip.getDefaultCost();
    dispatch(new PaymentEvent(PaymentEvent.Type.SHOW_COST, cost));

    PaymentResult payment = trip.getPayment();
    boolean isProcessing = payment != null && payment.status == PaymentStatus.PROCESSING;
    setProcessing(isProcessing);

    boolean split = false;
    boolean cash = false;
    boolean terminal = false;
    boolean creditCard = false;

    // Payment methods are read only when the trip has a route.
    if (RouteChecks.hasRoute(this.trip.getStatus())) {
      List<PaymentMethod> methods = this.trip.getMethods();
      // Assumes a non-empty method list; split means anything other than a single CREDIT_CARD
      // method, for example [CASH] or [CREDIT_CARD, CASH].
      split = methods.size() > 1 || methods.get(0) != PaymentMethod.CREDIT_CARD;
      cash = methods.contains(PaymentMethod.CASH);
      terminal = methods.contains(PaymentMethod.TERMINAL);
      creditCard = methods.contains(PaymentMethod.CREDIT_CARD);
    }
    dispatch(new PaymentEvent(PaymentEvent.Type.SHOW_DIRECT_PAYMENT_INFO, new PaymentEvent.DirectPaymentInfo(split, cash, terminal, creditCard)));

    updatePayWithCardAction();

    // show button only if we have credit card payment
    boolean showPayButton = RouteChecks.hasRoute(this.trip.getStatus()) && this.trip.getMethods().contains(PaymentMethod.CREDIT_CARD);
    dispatch(new PaymentEvent(PaymentEvent.Type.SHOW_PAY_WITH_CARD_ACTION, showPayButton));

    // Ends by starting the one-time details load, so each options update may trigger it.
    fetchPaymentDetails();
  }

  public final void showPaymentError(PaymentResult payment) {
    boolean isProcessing = payment.status == PaymentStatus.PROCESSING;
    setProcessing(isProcessing);

    PaymentResult current = trip.getPayment();
    if (current != null) {
      // REJECTED maps to error code 4 and every other status to 1; both carry the trip fare.
      PaymentEvent rawEvent = current.status == PaymentStatus.REJECTED
              ? new PaymentEvent(PaymentEvent.Type.SHOW_PAYMENT_ERROR, new PaymentEvent.PaymentError(trip.getFare(), 4))
              : new PaymentEvent(PaymentEvent.Type.SHOW_PAYMENT_ERROR, new PaymentEvent.PaymentError(trip.getFare(), 1));
      dispatch(rawEvent);
    }

    updatePayWithCardAction();
    fetchPaymentDetails();
  }

  public final void setPaymentCard(PaymentCard card) {
    selectedCard = card;
    dispatch(new PaymentEvent(PaymentEvent.Type.SET_PAYMENT_CARD, card));
    updatePayWithCardAction();
  }

  public final void setProcessing(boolean processing) {
    if (paymentProcessing != processing) {
      paymentProcessing = processing;
      dispatch(new PaymentEvent(PaymentEvent.Type.SHOW_PAYMENT_PROCESSING, processing));
    }
  }

  public final void updatePayWithCardAction() {
    PaymentResult paymentResult = trip.getPayment();
    PaymentEvent.PayButtonAction action;
    // A card payment already made by CREDIT_CARD offers picking another card; otherwise the button
    // is ADD_CARD without a selected card and PAY with one.
    if (paymentResult != null && paymentResult.method == PaymentMethod.CREDIT_CARD && PaymentChecks.isCardPayment(paymentResult)) {
      action = PaymentEvent.PayButtonAction.SELECT_ANOTHER_CARD;
    } else if (selectedCard == null) {
      action = PaymentEvent.PayButtonAction.ADD_CARD;
    } else {
      action = PaymentEvent.PayButtonAction.PAY;
    }
    dispatch(new PaymentEvent(PaymentEvent.Type.SET_PAY_WITH_CARD_ACTION, action));
  }

  public final void updateSosButton() {
    sosContacts.update(trip.getSosContacts(), (ContactSource) ((AppState) getState()).contactSource);
    // The SOS button is shown only when at least one contact remains after the update.
    dispatch(new PaymentEvent(PaymentEvent.Type.SHOW_SOS_BUTTON, !sosContacts.contacts.isEmpty()));
  }

}
