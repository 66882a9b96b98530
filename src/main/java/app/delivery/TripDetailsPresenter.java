/*
 * Runs the trip details screen. It keeps the user, saved cards and tips in view, and handles
 * closing, choosing card payment, adding and removing cards, and opening linked screens. inject
 * must run first, since onStart and onAction use the stores and flows it sets. Stream results flow
 * back through TripDetailsConsumer and ProgressToggleAction instances keyed by case index, and
 * each subscription is kept in disposables. showCards turns the saved card groups into view
 * options and pushes them to both the view and the payment flow.
 */
package app.delivery;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import model.Place;

public class TripDetailsPresenter extends app.presenter.BasePresenter<details.TripDetailsViewModel> {

    /**
     * Set at construction. Tips appear only when this and the config flag are both true.
     */
    public final boolean showTips;
    /**
     * Also passed to addCard when a card id arrives. The initial value is Collections.emptyList,
     * which cannot be modified in place.
     */
    public List<Place> trips = Collections.emptyList();
    public accounts.UserSession userSession;
    public app.order2.CardStore cardStore;
    public config.ConfigStore configStore;
    public app.map.layers.MapLayerModule interactor;
    public payment.PaymentFlow paymentFlow;
    public payment.TipController tipController;

    public TripDetailsPresenter(app.host.PresenterHost host, boolean showTips) {
        super(host);
        this.showTips = showTips;
    }

    @Override
    public void inject(app.order.AppGraph graph) {
        // The cast assumes the graph passed in is always an AppComponent; any other graph
        // throws ClassCastException.
        app.order.AppComponent component = (app.order.AppComponent) graph;
        events.EventSource context = component.coreComponent.eventSource();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        view = new details.TripDetailsViewModel(context);
        config.ConfigStore config = component.coreComponent.configStore();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        configStore = config;
        app.order2.CardStore savedCards = component.coreComponent.cardStore();
        Objects.requireNonNull(savedCards, "Cannot return null from a non-@Nullable component method");
        cardStore = savedCards;
        // These four are stored without a null check; onStart and onAction expect them to be set.
        tipController = component.coreComponent.tipController();
        paymentFlow = component.coreComponent.paymentFlow();
        userSession = component.coreComponent.userSession();
        interactor = component.telemetrySupplier.get();
    }

    @Override
    public void onStart() {
        super.onStart();
        // All three subscriptions are added in one call and held in disposables.
        disposables.addAll(
            userSession.observeUser()
                .subscribe(new TripDetailsConsumer(this, 0)),

            cardStore.source.observeCards()
                .observeOn(cardStore.source.scheduler())
                .doOnNext(new TripDetailsConsumer(this, 1))
                .subscribe(new TripDetailsConsumer(this, 2)),

            tipController.observeChanges()
                .subscribe(new TripDetailsConsumer(this, 3))
        );
        // Posts the tips state once at start, in addition to the tip-change subscription.
        updateTips();
    }

    @Override
    public void onAction(events.Action action) {
        events.Action detailsAction = (actions.TripDetailsAction) action;
        // Branches on the enum ordinal; any value above 5 is ignored.
        switch (((actions.TripDetailsAction.Type) detailsAction.type).ordinal()) {
            case 0:
                close();
                break;
            case 1: {
                payment.PaymentFlow.Source source = payment.PaymentFlow.Source.CARDS;
                // Only records the CARDS source as chosen in the payment preferences; nothing is
                // posted to the view.
                paymentFlow.preferences.put(source.key(), true);
                break;
            }
            case 2: {
                app.map.layers.MapLayerModule router = interactor;
                List<Place> places = trips;
                // The add card screen (type 1) opens with the trips list, which is the empty list
                // until something assigns trips.
                app.map.layers.ArgOperationStarter start = new app.map.layers.ArgOperationStarter(router, places, 1);
                app.map.layers.LayerCallback handler = new app.map.layers.LayerCallback(router, 24);
                disposables.addAll(router.host.present(this, start, handler)
                    .flatMapCompletable(app.analytics.EventMapper.EmptyCompletable)
                    .subscribe());
                break;
            }
            case 3: {
                String cardId = (String) detailsAction.payload;
                // Consumer 5 runs on subscription. ProgressToggleAction 2 runs when the add
                // succeeds, fails or is disposed.
                disposables.addAll(cardStore.addCard(cardId, trips)
                    .doOnSubscribe(new TripDetailsConsumer(this, 5))
                    .doFinally(new ProgressToggleAction(this, 2))
                    .subscribe());
                break;
            }
            case 4: {
                String cardId = (String) detailsAction.payload;
                app.order2.CardStore savedCards = cardStore;
                Single deletion = savedCards.source.deleteCard(cardId).map(rx.RxMappers.CARD_DELETE_RESULT);
                // doOnError logs first, then onErrorReturnItem turns any failure into ERROR.
                // Consumer 4 therefore receives a status on both success and failure, and
                // CardDeletedConsumer also sees ERROR results.
                disposables.addAll(deletion
                    .doOnError(new analytics.LogConsumer(savedCards.logger, 12))
                    .onErrorReturnItem(model.RequestStatus.ERROR)
                    .doOnSuccess(new cards.CardDeletedConsumer(this, cardId))
                    .doFinally(new ProgressToggleAction(this, 0))
                    .subscribe(new TripDetailsConsumer(this, 4)));
                break;
            }
            case 5: {
                app.map.layers.MapLayerModule router = interactor;
                app.map.layers.BasicLayerSupplier start = new app.map.layers.BasicLayerSupplier(router, 12);
                app.map.layers.LayerCallback handler = new app.map.layers.LayerCallback(router, 27);
                Completable route = router.host.present(this, start, handler).flatMapCompletable(app.analytics.EventMapper.EmptyCompletable);
                // Errors are logged and then completed away, so this subscribe call, which has no
                // error handler, never receives one.
                disposables.addAll(route
                    .doOnError(new analytics.LogConsumer(logger, 16))
                    .onErrorComplete()
                    .subscribe());
                break;
            }
            default:
                break;
        }
    }

    public final void showCards(Collection<Collection<saved.SavedCard>> collection) {
        // CardMapper, which is given this presenter, turns each card group into one option.
        List options = app.util.ListUtils.map(collection, new mapping.CardMapper(this));
        post(stateFactory.apply(commands.TripDetailsCommand.Type.SHOW_CARDS, options));
        Completable update = paymentFlow.updatePaymentOptions(options, payment.PaymentFlow.Source.CARDS);
        // The payment flow returns null when there is nothing to update
        if (update != null) {
            // On completion ProgressToggleAction 1 runs; errors go to the logger.
            disposables.addAll(update.subscribe(new ProgressToggleAction(this, 1), new analytics.LogConsumer(logger, 17)));
        }
    }

    public final void updateTips() {
        // For example, showTips true with tips disabled in config posts false.
        post(stateFactory.apply(commands.TripDetailsCommand.Type.SHOW_TIPS, showTips && configStore.isTipsEnabled()));
    }

    @Override
    public framework.LayoutDirectional.Transition getTransition() {
        // Always left to right for this screen.
        return framework.LayoutDirectional.Transition.LEFT_TO_RIGHT;
    }
}
