package app.coupons;

import java.util.ArrayList;
import java.util.Collection;

import app.actions.CouponsAction;
import app.events.CouponsEvent;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

/**
 * View binder of the promos screen: it keeps the coupons, the referral offers and the app's name
 * and link for the share text, and turns the back and add-promo clicks into actions.
 */
public class CouponsScreenView extends app.views.BaseFlow {

    public CouponsScreenView(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        switch ((CouponsAction.Type) event.type) {
            case SHOW_COUPONS:
                holder.coupons.setItems(new ArrayList<>((Collection<?>) event.payload));
                break;
            case SHOW_REFERRALS:
                holder.referrals.setItems(new ArrayList<>((Collection<?>) event.payload));
                break;
            case SET_APP_NAME:
                holder.appName.set(event.payload);
                break;
            case SET_APP_LINK:
                holder.appLink.set(event.payload);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        return Observable.merge(
                holder.back.events.map(click -> new CouponsEvent(CouponsEvent.Type.EXIT)),
                holder.addPromo.events.map(click -> new CouponsEvent(CouponsEvent.Type.ADD_PROMO)));
    }

    /**
     * The screen's properties.
     */
    public static final class Holder extends StateFactory {
        public final Property coupons = new Property(null);
        public final Property referrals = new Property(null);
        public final ValueProperty appName = new ValueProperty(null);
        public final ValueProperty appLink = new ValueProperty(null);
        public final ButtonProperty back = new ButtonProperty(null);
        public final ButtonProperty addPromo = new ButtonProperty(null);

        public Holder(CouponsScreenView binder) {
            super(binder);
        }
    }
}
