/*
 * Runs a card picker screen. inject builds the view and fetches the card store and layer module.
 * onStart subscribes to the store's card changes so that CardsConsumer redraws the list. onAction
 * closes the picker, adds a card through another presented screen, or picks a card by key.
 * Whichever path sets selectedCard, close hands it back as the result, so a null result means no
 * card was chosen.
 */
package app.delivery;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import app.model.PaymentMethod;
import cards.PaymentCard;

public class CardSelectionPresenter extends app.presenter.BasePresenter<hk.CardSelectionView> {

    /**
     * Cards offered by the opener; they are passed to the add-card screen and searched when a card
     * is picked by key.
     */
    public final List<PaymentMethod> cards;
    public final String title;
    /**
     * Set by a pick or by a newly added card, and read by close as the screen's result.
     */
    public PaymentCard selectedCard;
    public cardstore.CardUseCase cardRepository;
    public app.map.layers.MapLayerModule useCases;

    public CardSelectionPresenter(app.host.PresenterHost<core.AppState, core.AppComponent> host, List<PaymentMethod> inputCards, String title) {
        super(host);
        this.cards = inputCards;
        this.title = title;
    }

    @Override
    public void inject(app.order.AppGraph root) {
        app.order.AppComponent c = (app.order.AppComponent) root;
        events.EventSource factory = c.coreComponent.eventSource();
        // Fails fast if the component yields no event source, before the view is built on it.
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        hk.CardSelectionView x = new hk.CardSelectionView(factory);
        this.view = x;
        cardstore.CardUseCase repository = c.coreComponent.cardUseCase();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        cardRepository = repository;
        useCases = c.navigatorProvider.get();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription goes into the presenter's disposables, so it is disposed together with
        // the presenter's other subscriptions.
        Disposable[] subscriptions = new Disposable[1];
        cardstore.CardUseCase repository = cardRepository;
        // Cards are observed on the app's scheduler, and each emission redraws the
        // list.
        subscriptions[0] = repository.cards.changes().observeOn(((core.AppState) getActor()).scheduler).subscribe(new CardsConsumer(this, 0));
        disposables.addAll(subscriptions);
    }

    /**
     * Leaves the picker with the chosen card, if any, for whoever opened it.
     */
    @Override
    public void close() {
        result = selectedCard;
        super.close();
    }

    @Override
    public framework.LayoutDirectional.Transition getTransition() {
        return framework.LayoutDirectional.Transition.TO_BOTTOM;
    }

    @Override
    public void onAction(events.Action action) {
        bj.CardSelectionAction customAction = (bj.CardSelectionAction) action;
        // Dispatches on the ordinal of the card selection action type
        switch (((bj.CardSelectionAction.Type) customAction.type).ordinal()) {
            // Ordinal 0 closes with whatever card is selected so far, which may be null.
            case 0:
                close();
                break;
            case 1: {
                List<PaymentMethod> cards = this.cards;
                PaymentMethod of = ((core.AppState) getActor()).payment.selectedMethod;
                // The payment method selected in app state, if any, is passed as a one-element
                // list; with none, null is passed in its place.
                List list = of != null ? Collections.singletonList(of) : null;
                common.Pair module = new common.Pair(cards, list);
                Disposable[] subscriptions = new Disposable[1];
                app.map.layers.MapLayerModule useCases = this.useCases;
                // The starter built with code 3 and the callback built with code 25 present the
                // add-card screen. Only results passing the ADDED_CARD filter reach CardsConsumer
                // kind 1, which selects that card and closes.
                app.map.layers.ArgOperationStarter starter = new app.map.layers.ArgOperationStarter(useCases, module, 3);
                app.map.layers.LayerCallback callback = new app.map.layers.LayerCallback(useCases, 25);
                subscriptions[0] = useCases.host.present(this, starter, callback)
                        .filter(CardPredicates.ADDED_CARD)
                        .subscribe(new CardsConsumer(this, 1));
                disposables.addAll(subscriptions);
                break;
            }
            case 2: {
                String service = (String) customAction.payload;
                // Looks the key up among the offered cards; when nothing matches, selectedCard
                // becomes null and the picker stays open.
                if ((selectedCard = cardRepository.findCard(service, this.cards)) != null) {
                    close();
                }
                break;
            }
        }
    }
}
