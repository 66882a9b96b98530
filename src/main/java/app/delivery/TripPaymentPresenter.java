/*
 * Drives the trip payment screen. It posts PaymentEvents for cost, accepted methods, the selected
 * card, processing state and an SOS button, and turns user actions into payments, card pickers and
 * calls. inject must run before onStart, which uses the card use case and map layer module that
 * inject sets. onStart sends the initial state and subscribes to saved cards, card selections,
 * payment requests and card changes, each handled by a ConsumerDispatch with its own index; every
 * subscription goes into disposables. The paymentProcessing and loadStarted flags keep processing
 * events and the details fetch from repeating.
 */
package app.delivery;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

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
import requests.RequestExecutor;
import cards.PaymentCard;
import cardstore.CardFunctions;
import cardstore.CardUseCase;
import checks.PaymentChecks;
import checks.RouteChecks;
import common.Pair;
import app.config.AppConfig;
import config.SosMode;
import app.order.AppComponent;
import app.order.AppGraph;
import events.EventSource;
import events.Action;
import app.host.PresenterHost;
import layers.CardLayerSupplier;
import app.map.layers.LayerCallback;
import app.map.layers.MapLayerModule;
import app.map.layers.SourceLayerSupplier;
import app.map.layers.TextLayerSupplier;
import paymentui.PaymentView;
import app.phone.PhoneActions;
import app.presenter.BasePresenter;
import progress.ProcessingDoneAction;
import resolver.CardResolver;
import rxutil.Consumers;
import app.analytics.EventMapper;
import rxutil.MapperConstants;
import app.analytics.ValueMapper;
import rxutil.PaymentEstimate;
import sos.SosContactList;
import core.AppState;
import core.PickupRequest;
import uievents.PaymentEvent;
import io.reactivex.exceptions.Exceptions;

public class TripPaymentPresenter extends BasePresenter<PaymentView> {

  /**
   * Matches the whole string as three or four digits: 123 and 1234 pass, while 12 and 12a fail.
   */
  public static final Pattern CVV_PATTERN = Pattern.compile("[0-9]{3,4}");

  public final PickupRequest trip;
  public final SosContactList sosContacts;
  public final PhoneActions phoneCaller;
  public MapLayerModule paymentInteractor;
  public CardUseCase cardUseCase;

  /**
   * Card used for paying; null means none is chosen, which makes the pay button offer adding a
   * card. makePayment dereferences it, so a card must be set before it runs.
   */
  public PaymentCard selectedCard;
  /**
   * Last processing state posted to the view; it starts false, so an early setProcessing(false)
   * posts nothing.
   */
  public boolean paymentProcessing;
  /**
   * Set once the payment-details layer has been requested, so that request happens at most once
   * per presenter.
   */
  public boolean loadStarted;

  public TripPaymentPresenter(PresenterHost<AppState, ?> host, PickupRequest trip) {
    super(host);

    this.trip = trip;
    bind(trip.id());

    phoneCaller = ((AppComponent) host.getComponent()).coreComponent.phoneActions();
    sosContacts = new SosContactList(1);
  }

  @Override
  public void inject(AppGraph graph) {
    AppComponent component = (AppComponent) graph;
    EventSource eventSource = component.coreComponent.eventSource();
    Objects.requireNonNull(eventSource, "Cannot return null from a non-@Nullable component method");
    view = new PaymentView(eventSource);
    CardUseCase useCase = component.coreComponent.cardUseCase();
    Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
    cardUseCase = useCase;
    paymentInteractor = component.telemetrySupplier.get();
  }

  @Override
  public void onStart() {
    super.onStart();

    AppState state = (AppState) getActor();

    PaymentResult payment = trip.getPayment();
    if (payment != null) {
      showPaymentError(payment);
    }

    // initial payment card
    List<CardInfo> filters = trip.getCards();
    // The initial card comes from the trip's accepted cards, and setPaymentCard stores and posts
    // it even when it is null.
    PaymentCard card = cardUseCase.findCard(filters);
    setPaymentCard(card);

    updatePaymentOptions(trip);
    updateSosButton();

    disposables.addAll(
            state.savedCardsSource.subscribe(new ConsumerDispatch(this, 0)),
            state.cardSelections.filter(new TripPaymentMapper(this, 0)).map(ValueMapper.unwrapOptional).subscribe(new ConsumerDispatch(this, 1)),
            state.paymentRequests.filter(new TripPaymentMapper(this, 1)).subscribe(new ConsumerDispatch(this, 2)),
            cardUseCase.cards.changes().filter(new TripPaymentMapper(this, 2)).subscribe(new ConsumerDispatch(this, 3))
    );
  }

  @SuppressWarnings(value = "unused")
  @Override
  public void onAction(Action uncheckedAction) {
    final TripPaymentAction action = (TripPaymentAction) uncheckedAction;
    // Cases follow TripPaymentAction.Type ordinals, so reordering that enum changes the dispatch.
    switch (((TripPaymentAction.Type) action.type).ordinal()) {
      case 0:
        disposables.addAll(
                paymentInteractor.observeSegments(this, trip.getCards(), selectedCard != null ? selectedCard.getId() : null).subscribe(new ConsumerDispatch(this, 4)));
        break;
      case 1: {
        Analytics.logEvent("TripComplete_PayByCard");

        // Pay-by-card chooses in order: with no card, open the card layer; with a card and a card
        // payment already on the trip, observe segments again; otherwise pay at once without a
        // CVV, which still prompts for one if the card needs it.
        if (selectedCard == null) {
          disposables.addAll(paymentInteractor.host.present(this, new CardLayerSupplier(paymentInteractor, CardResolver.resolve(trip), 2), new LayerCallback(paymentInteractor, 20)).subscribe(new ConsumerDispatch(this, 6)));
        } else if (PaymentChecks.isCardPayment(trip.getPayment())) {
          disposables.addAll(
                  paymentInteractor.observeSegments(this, trip.getCards(), selectedCard != null ? selectedCard.getId() : null).subscribe(new ConsumerDispatch(this, 7)));
        } else {
          makePayment(null);
        }

        break;
      }
      case 2:
        disposables.addAll(paymentInteractor.host.present(this, new SourceLayerSupplier(paymentInteractor, trip, 5), new LayerCallback(paymentInteractor, 15)).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
        break;
      case 3: {
        List<String> numbers = sosContacts.contacts;
        // One contact is dialled directly after setting SOS mode to INSTANTLY, two or more open a
        // layer offering the first two, and none does nothing; the analytics event is logged in
        // all three cases.
        if (numbers.size() == 1) {
          AppConfig.setMode(SosMode.INSTANTLY);
          phoneCaller.callNumber(numbers.get(0));
        } else if (numbers.size() > 1) {
          disposables.addAll(
                  paymentInteractor.host.present(this, new TextLayerSupplier(paymentInteractor, numbers.get(0), numbers.get(1), 1), new LayerCallback(paymentInteractor, 16)).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
        }
        Analytics.logEvent("Trip_SOS", new AnalyticsParam("finished", 5));
        break;
      }
      case 4:
        makePayment((String) action.payload);
        break;
    }
  }

  /**
   * Null cards are ignored; with shouldTip set, payment starts right after selection.
   */
  public final void selectCard(PaymentCard card, boolean shouldTip) {
    if (card != null) {
      selectedCard = card;
      post(new PaymentEvent(PaymentEvent.Type.SET_PAYMENT_CARD, card));
      updatePayWithCardAction();
      if (shouldTip) {
        makePayment(null);
      }
    }
  }

  public final void fetchPaymentDetails() {
    PickupRequest trip = this.trip;
    // Skipped when the fetch already started or the trip's payment counts as paid; processing is
    // cleared before the layer is presented.
    if (!loadStarted && !PaymentChecks.isPaid(trip.getPayment())) {
      setProcessing(false);

      disposables.addAll(paymentInteractor.host.present(this, new SourceLayerSupplier(paymentInteractor, trip, 6), new LayerCallback(paymentInteractor, 19)).subscribe(new ConsumerDispatch(this, 5)));

      loadStarted = true;
    }
  }

  public final void makePayment(String value) {
    // A card that needs a CVV but has no valid one only asks the view for CVV input, and nothing
    // is sent.
    if (selectedCard.data.cvvRequired && (value == null || !CVV_PATTERN.matcher(value).matches())) {
      post(new PaymentEvent(PaymentEvent.Type.SHOW_CARD_CVV_INPUT));
    } else {
      io.reactivex.Maybe cards;
      // Without a CVV the billing is paired with null at once; with one, the billing is zipped
      // with the first card from the API response, mapped through PaymentEstimate with the CVV.
      if (value == null) {
        Pair pair = new Pair<>(selectedCard.data.billing, null);
        cards = io.reactivex.Maybe.just(pair);
      } else {
        io.reactivex.Maybe billing = io.reactivex.Maybe.just(selectedCard.data.billing);
        RequestExecutor api = (AppState) getActor();
        List list = Collections.singletonList(selectedCard.data.info);
        PaymentRequest request = new PaymentRequest();
        request.cards = list;
        cards = io.reactivex.Maybe.zip(billing, api.execute(request).map(MapperConstants.OPTIONAL_ANY).flatMapObservable(EventMapper.ListToObservable).firstElement().map(new PaymentEstimate(this, value)), CardFunctions.PAIR_ZIPPER);
      }
      // Processing is shown before subscribing and cleared by ProcessingDoneAction in doFinally,
      // whether the payment succeeds, fails or is disposed.
      setProcessing(true);
      Object tips;
      try {
        tips = EventMapper.ToResult.apply(cards);
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        // A non-fatal failure of the mapper is rethrown unchecked to the caller and does not reach
        // ConsumerDispatch.
        throw ExceptionHelper.wrapOrThrow(e);
      }
      disposables.addAll(((io.reactivex.Single) tips).doOnSuccess(new PaymentProgressHook(this)).doFinally(new ProcessingDoneAction(this)).subscribe(Consumers.EMPTY, new ConsumerDispatch(this, 8)));
    }
  }

  public final void updatePaymentOptions(PickupRequest trip) {
    // The final cost wins over the estimate when present.
    Money cost = trip.getFinalCost() == null ? trip.getEstimatedCost() : trip.getFinalCost();
    post(new PaymentEvent(PaymentEvent.Type.SHOW_COST, cost));

    PaymentResult payment = trip.getPayment();
    boolean isProcessing = payment != null && payment.status == PaymentStatus.PROCESSING;
    // Processing follows the given trip's payment status, and only PROCESSING turns it on.
    setProcessing(isProcessing);

    boolean split = false;
    boolean cash = false;
    boolean terminal = false;
    boolean creditCard = false;

    // Payment methods are read only when the trip has a route; route, methods and cost all come
    // from the given (fresh) trip.
    if (RouteChecks.hasRoute(trip.status())) {
      List<PaymentMethod> methods = trip.getMethods();
      // Trace: [CASH] gives split and cash true, [CREDIT_CARD] alone gives split false, and
      // [CREDIT_CARD, CASH] gives split true.
      split = methods.size() > 1 || methods.get(0) != PaymentMethod.CREDIT_CARD;
      cash = methods.contains(PaymentMethod.CASH);
      terminal = methods.contains(PaymentMethod.TERMINAL);
      creditCard = methods.contains(PaymentMethod.CREDIT_CARD);
    }
    post(new PaymentEvent(PaymentEvent.Type.SHOW_DIRECT_PAYMENT_INFO, new PaymentEvent.DirectPaymentInfo(split, cash, terminal, creditCard)));

    updatePayWithCardAction();

    // show button only if we have credit card payment
    boolean showPayButton = RouteChecks.hasRoute(trip.status()) && trip.getMethods().contains(PaymentMethod.CREDIT_CARD);
    post(new PaymentEvent(PaymentEvent.Type.SHOW_PAY_WITH_CARD_ACTION, showPayButton));

    // Ends by requesting payment details, which loadStarted limits to one request per presenter.
    fetchPaymentDetails();
  }

  public final void showPaymentError(PaymentResult payment) {
    // Processing comes from the passed payment, but the error is read again from
    // trip.getPayment(): a REJECTED status posts the error with code 4, and any other status posts
    // it with code 1.
    boolean isProcessing = payment.status == PaymentStatus.PROCESSING;
    setProcessing(isProcessing);

    PaymentResult current = trip.getPayment();
    if (current != null) {
      PaymentEvent rawEvent = current.status == PaymentStatus.REJECTED
              ? new PaymentEvent(PaymentEvent.Type.SHOW_PAYMENT_ERROR, new PaymentEvent.PaymentError(trip.getFare(), 4))
              : new PaymentEvent(PaymentEvent.Type.SHOW_PAYMENT_ERROR, new PaymentEvent.PaymentError(trip.getFare(), 1));
      post(rawEvent);
    }

    updatePayWithCardAction();
    fetchPaymentDetails();
  }

  public final void setPaymentCard(PaymentCard card) {
    selectedCard = card;
    // Unlike selectCard, this stores and posts a null card too, which switches the button to
    // ADD_CARD.
    post(new PaymentEvent(PaymentEvent.Type.SET_PAYMENT_CARD, card));
    updatePayWithCardAction();
  }

  public final void setProcessing(boolean processing) {
    // Posts only on a change, so repeated calls with the same value send a single event.
    if (paymentProcessing != processing) {
      paymentProcessing = processing;
      post(new PaymentEvent(PaymentEvent.Type.SHOW_PAYMENT_PROCESSING, processing));
    }
  }

  public final void updatePayWithCardAction() {
    PaymentResult paymentResult = trip.getPayment();
    PaymentEvent.PayButtonAction action;
    // An existing credit-card payment offers choosing another card even when a card is selected;
    // failing that, no card means ADD_CARD, and a card means PAY.
    if (paymentResult != null && paymentResult.method == PaymentMethod.CREDIT_CARD && PaymentChecks.isCardPayment(paymentResult)) {
      action = PaymentEvent.PayButtonAction.SELECT_ANOTHER_CARD;
    } else if (selectedCard == null) {
      action = PaymentEvent.PayButtonAction.ADD_CARD;
    } else {
      action = PaymentEvent.PayButtonAction.PAY;
    }
    post(new PaymentEvent(PaymentEvent.Type.SET_PAY_WITH_CARD_ACTION, action));
  }

  public final void updateSosButton() {
    sosContacts.update(trip.getSosContacts(), ((AppState) getActor()).contactSource);
    // The button is shown whenever the contact list holds at least one number after the update
    // from the trip's SOS contacts and the actor's contact source.
    post(new PaymentEvent(PaymentEvent.Type.SHOW_SOS_BUTTON, !sosContacts.contacts.isEmpty()));
  }

}
