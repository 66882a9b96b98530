package walletview;

import java.util.Optional;

import actions.WalletAction;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

import viewevents.WalletEvent;
import viewmessages.WalletMessage;

/**
 * View binder of the wallet screens: the wallets carousel with its action rows, and the top-up
 * amount with its confirm button.
 */
public class WalletViewModel extends app.views.BaseFlow {

    public WalletViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        switch ((WalletMessage.Type) event.type) {
            case SET_BACK_AS_CROSS:
                holder.back.set(event.payload);
                break;
            case SET_ACTIONS:
                holder.actions.setItems((java.util.List<?>) event.payload);
                break;
            case REQUEST_MERCHANT:
                holder.merchants.setItems(new java.util.ArrayList<>((java.util.Collection<?>) event.payload));
                break;
            case SHOW_WALLETS:
                holder.wallets.set(event.payload);
                break;
            case SHOW_USER:
                holder.user.set(event.payload);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        return Observable.merge((java.util.List) java.util.Arrays.asList(
                holder.back.events.map(click -> new WalletEvent(WalletEvent.Type.CLOSE, null)),
                holder.wallets.events.map(wallet -> new WalletEvent(WalletEvent.Type.SELECT_WALLET, Optional.ofNullable(wallet))),
                holder.newWallet.events.map(click -> new WalletEvent(WalletEvent.Type.CREATE_WALLET, null)),
                holder.merchants.events.map(wallet -> new WalletEvent(WalletEvent.Type.CREATE_WALLET, wallet)),
                holder.coupon.events.map(wallet -> new WalletEvent(WalletEvent.Type.ACTIVATE_COUPON, wallet)),
                holder.actions.events.map(kind -> new WalletEvent(WalletEvent.Type.OPEN_ACTION, kind)),
                holder.topUp.events.map(amount -> new WalletAction(WalletAction.Type.RECHARGE, amount))));
    }

    /**
     * The state of the wallets screen as a stream predicate sees it.
     */
    public interface State {
    }

    /**
     * The wallets screen has its data.
     */
    public static final class ReadyState implements State {
    }

    /**
     * The screens' properties; each property's events are what the user chose on it (a wallet,
     * a merchant's wallet, an action kind, a top-up amount as a Double).
     */
    public static final class Holder extends StateFactory {
        public final ButtonProperty back = new ButtonProperty(null);
        public final Property wallets = new Property(null);
        public final ButtonProperty newWallet = new ButtonProperty(null);
        public final Property merchants = new Property(null);
        public final ButtonProperty coupon = new ButtonProperty(null);
        public final Property actions = new Property(null);
        public final ValueProperty user = new ValueProperty(null);
        public final Property topUp = new Property(null);

        public Holder(WalletViewModel binder) {
            super(binder);
        }
    }
}
