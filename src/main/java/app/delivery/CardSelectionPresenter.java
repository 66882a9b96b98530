package app.delivery;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import zd.PaymentMethod;

/**
 * Lets the user pick a payment card, add a new one or choose one by service.
 */
public class CardSelectionPresenter extends ah.BasePresenter<hk.CardSelectionView> {

    public final List<PaymentMethod> cards;
    public final String title;
    public sg.Card selectedCard;
    public app.order2.CardRepository cardRepository;
    public app.map.layers.UseCases useCases;

    public CardSelectionPresenter(xa.ScreenHost<yh.AppState, yh.AppActions> host, List<PaymentMethod> inputCards, String title) {
        super(host);
        this.cards = inputCards;
        this.title = title;
    }

    @Override
    public void inject(app.order.Component root) {
        app.order.AppComponent c = (app.order.AppComponent) root;
        fc.UiFactory factory = c.core.viewFactory();
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        hk.CardSelectionView x = new hk.CardSelectionView(factory);
        this.view = x;
        app.order2.CardRepository repository = c.payments.cardRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        cardRepository = repository;
        useCases = c.useCasesProvider.get();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        Disposable[] subscriptions = new Disposable[1];
        app.order2.CardRepository repository = cardRepository;
        // Cards are observed on the repository's own scheduler, and each emission redraws the
        // list.
        subscriptions[0] = repository.source.cards().H(repository.source.scheduler()).subscribe(new CardsConsumer(this, 0));
        disposables.d(subscriptions);
    }

    @Override
    public bb.Screen.Transition getBackTransition() {
        return bb.Screen.Transition.TO_BOTTOM;
    }

    @Override
    public void handleAction(fc.UiAction action) {
        bj.CardSelectionAction customAction = (bj.CardSelectionAction) action;
        // Dispatches on the ordinal of the card selection action type
        switch (((bj.CardSelectionAction.Type) customAction.type).ordinal()) {
            case 0:
                close();
                break;
            case 1: {
                List<PaymentMethod> cards = this.cards;
                PaymentMethod of = ((vh.PaymentState) ((yh.AppState) getState()).payment).selectedMethod;
                // Passes the current payment method as a one-item list, or null when none is
                // selected.
                List list = of != null ? Collections.singletonList(of) : null;
                androidx.appcompat.widget.w_2 module = new androidx.appcompat.widget.w_2(cards, list);
                Disposable[] subscriptions = new Disposable[1];
                app.map.layers.UseCases useCases = this.useCases;
                app.map.layers.ArgOperationStarter starter = new app.map.layers.ArgOperationStarter(useCases, module, 3);
                app.map.layers.OperationCallback callback = new app.map.layers.OperationCallback(useCases, 25);
                // Only an added card passes the filter; it is then selected and the screen closes.
                subscriptions[0] = useCases.runner.run(this, starter, callback)
                        .s(CardPredicates.ADDED_CARD)
                        .subscribe(new CardsConsumer(this, 1));
                disposables.d(subscriptions);
                break;
            }
            case 2: {
                String service = (String) customAction.payload;
                // The screen closes only when a matching card is found; otherwise selectedCard is
                // set to null and the screen stays open.
                if ((selectedCard = cardRepository.findCard(service, this.cards)) != null) {
                    close();
                }
                break;
            }
        }
    }
}
