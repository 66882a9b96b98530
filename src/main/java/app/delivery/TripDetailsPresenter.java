package app.delivery;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import model.Place;

/**
 * Presenter for the trip details screen: it shows saved cards and tips and routes the user to
 * other screens.
 */
public class TripDetailsPresenter extends screen.DetailsPresenter<details.TripDetailsViewModel> {

    public final boolean showTips;
    public List<Place> trips = Collections.emptyList();
    public accounts.UserSession userSession;
    public store.CardStore cardStore;
    public store.ConfigStore configStore;
    public routing.Router interactor;
    public payment.PaymentFlow paymentFlow;
    public payment.TipController tipController;

    /**
     * showTips only gates the tips section; updateTips also requires the config flag, so both must
     * be true.
     */
    public TripDetailsPresenter(navigation.ScreenContext<tripview.TripView, tripview.TripArgs> view, boolean showTips) {
        super(view);
        this.showTips = showTips;
        viewMapper = core.DefaultViewMapper.INSTANCE;
    }

    @Override
    public void injectDependencies(di.Component graph) {
        // The cast assumes the graph passed in is always a ComponentImpl; any other Component
        // throws ClassCastException.
        di.ComponentImpl component = (di.ComponentImpl) graph;
        mvp.ViewContext context = component.viewComponent.viewContext();
        // Component methods are declared non-null, so a null here fails at once instead of
        // surfacing later as a broken view model.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        viewModel = new details.TripDetailsViewModel(context);
        store.ConfigStore config = component.coreComponent.configStore();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        configStore = config;
        store.CardStore savedCards = component.coreComponent.cardStore();
        Objects.requireNonNull(savedCards, "Cannot return null from a non-@Nullable component method");
        cardStore = savedCards;
        tipController = component.tipController();
        paymentFlow = component.paymentFlow();
        userSession = component.userSession();
        interactor = component.routerProvider.get();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every subscription goes into disposables, so they share the presenter's lifetime and are
        // not left running after it stops.
        disposables.addAll(
            userSession.observeUser()
                .subscribe(new TripDetailsConsumer(this, 0)),

            cardStore.source.observeCards()
                .H(cardStore.source.scheduler())
                .n(new TripDetailsConsumer(this, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribe(new TripDetailsConsumer(this, 2)),

            tipController.observeChanges()
                .subscribe(new TripDetailsConsumer(this, 3))
        );
        // Tip visibility is emitted once per start; it does not follow later config changes unless
        // updateTips is called again.
        updateTips();
    }

    @Override
    public void handleAction(mvp.ViewAction action) {
        mvp.ViewAction detailsAction = (actions.TripDetailsAction) action;
        // The switch uses the enum ordinal, so reordering TripDetailsAction.Type silently changes
        // which branch runs.
        switch (((actions.TripDetailsAction.Type) detailsAction.type).ordinal()) {
            case 0:
                goBack();
                break;
            case 1: {
                payment.PaymentFlow.Source source = payment.PaymentFlow.Source.CARDS;
                // Only sets a preference flag for the cards source; nothing is emitted to the view
                // from this branch.
                paymentFlow.preferences.putBoolean(source.key(), true);
                break;
            }
            case 2: {
                routing.Router router = interactor;
                List<Place> places = trips;
                // The current trips list is passed when navigation starts; it is the empty list
                // until something assigns trips.
                routing.RouteStartWithPlaces start = new routing.RouteStartWithPlaces(router, places, 1);
                routing.RouteHandler handler = new routing.RouteHandler(router, 24);
                disposables.addAll(router.navigator.navigate(this, start, handler)
                    .o(rx.RxFunctions.IGNORE_RESULT)
                    .subscribe());
                break;
            }
            case 3: {
                // The payload must be a String card id; any other type throws ClassCastException.
                String cardId = (String) detailsAction.payload;
                disposables.addAll(cardStore.addCard(cardId, trips)
                    .k(new TripDetailsConsumer(this, 5))
                    .g(new TripDetailsRunnable(this, 2))
                    .subscribe());
                break;
            }
            case 4: {
                String cardId = (String) detailsAction.payload;
                store.CardStore savedCards = cardStore;
                // Errors are logged and then turned into RequestStatus.ERROR, so the consumer sees
                // a status value and not an error.
                Single deletion = savedCards.source.deleteCard(cardId).r(rx.RxMappers.CARD_DELETE_RESULT);
                disposables.addAll(deletion
                    .h(new analytics.LogConsumer(savedCards.logger, 12))
                    .v(model.RequestStatus.ERROR)
                    .i(new cards.CardDeletedConsumer(this, cardId))
                    .g(new TripDetailsRunnable(this, 0))
                    .subscribe(new TripDetailsConsumer(this, 4)));
                break;
            }
            case 5: {
                routing.Router router = interactor;
                routing.RouteStart start = new routing.RouteStart(router, 12);
                routing.RouteHandler handler = new routing.RouteHandler(router, 27);
                Completable route = router.navigator.navigate(this, start, handler).o(rx.RxFunctions.IGNORE_RESULT);
                disposables.addAll(route
                    .i(new analytics.LogConsumer(logger, 16))
                    .l()
                    .subscribe());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Options are shown to the view before the payment flow is updated, so the view changes even
     * if the update fails.
     */
    public final void showCards(Collection<Collection<saved.SavedCard>> collection) {
        List options = util.CollectionUtils.map(collection, new mapping.CardMapper(this));
        emit(viewMapper.apply(commands.TripDetailsCommand.Type.SHOW_CARDS, options));
        Completable update = paymentFlow.updatePaymentOptions(options, payment.PaymentFlow.Source.CARDS);
        // The payment flow returns null when there is nothing to update
        if (update != null) {
            disposables.addAll(update.subscribe(new TripDetailsRunnable(this, 1), new analytics.LogConsumer(logger, 17)));
        }
    }

    public final void updateTips() {
        // Tips are shown only when the screen allows them and the config has them enabled; either
        // false hides them.
        emit(viewMapper.apply(commands.TripDetailsCommand.Type.SHOW_TIPS, showTips && configStore.isTipsEnabled()));
    }

    @Override
    public anim.Transition.Type getTransitionType() {
        return anim.Transition.Type.LEFT_TO_RIGHT;
    }
}
