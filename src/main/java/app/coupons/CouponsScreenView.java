/*
 * Binds the promos screen. Coupon and referral lists arrive as events and are copied into the list
 * properties, whose row binders fill each card. The app name and link are held in value properties
 * that the referral rows read as each row is bound. The toolbar's back and add-promo clicks leave
 * as exit and add-promo events. Both handleEvent and userActions cast the shared viewModel field
 * to Holder.
 */
package app.coupons;

import java.util.ArrayList;
import java.util.Collection;

import app.actions.CouponsAction;
import app.events.CouponsEvent;

import com.lanviren.taxi.passenger.R;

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
        Holder holder = new Holder(this);
        holder.addPromo.value.bind((java.util.function.Supplier<String>) () -> resources().getString(R.string.add_promo));
        return holder;
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        switch ((CouponsAction.Type) event.type) {
            case SHOW_COUPONS:
                // The payload must be a Collection. It is copied into a new list, so a null
                // payload throws here, and later changes to the sent collection don't reach the
                // list.
                holder.coupons.setItems(new ArrayList<>((Collection<?>) event.payload));
                break;
            case SHOW_REFERRALS:
                holder.referrals.setItems(new ArrayList<>((Collection<?>) event.payload));
                break;
            case SET_APP_NAME:
                // The name and link are only stored here. Referral rows read them when each row is
                // bound, so rows bound before these arrive use whatever value was held then.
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
        // Neither click carries data. Each becomes a bare event of its type, and the two streams
        // are merged into one.
        return Observable.merge(
                holder.back.events.map(click -> new CouponsEvent(CouponsEvent.Type.EXIT)),
                holder.addPromo.events.map(click -> new CouponsEvent(CouponsEvent.Type.ADD_PROMO)));
    }

    /**
     * The screen's properties.
     */
    public static final class Holder extends StateFactory {
        /**
         * The property's function gets the screen, casts it to the promos contract and passes its
         * coupon list to couponRows, which returns that same list.
         */
        public final Property coupons = new Property((java.util.function.Function<Object, Object>) v -> couponRows(((promos.PromosContract) v).couponsList()));
        public final Property referrals = new Property((java.util.function.Function<Object, Object>) v -> referralRows((promos.PromosContract) v));
        public final ValueProperty appName = new ValueProperty(null);
        public final ValueProperty appLink = new ValueProperty(null);
        public final ButtonProperty back = new ButtonProperty(null);
        public final ButtonProperty addPromo = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((views.HasToolbar) v).getRightButton());

        public Holder(CouponsScreenView binder) {
            super(binder);
        }

        /**
         * Fills each coupon card from its coupon: the title, the discount and the amount.
         */
        @SuppressWarnings("unchecked")
        private Object couponRows(contract.ListContract list) {
            // Only an ItemsListView gets the row binder. Any other list is returned untouched, and
            // its rows are not filled here.
            if (list instanceof lists.ItemsListView) {
                ((lists.ItemsListView<Object>) list).rowBinder = (holder, item) -> {
                    promos.PromosContract.CouponItemContract card = (promos.PromosContract.CouponItemContract) holder;
                    items.ItemChange coupon = (items.ItemChange) item;
                    card.companyName().setValue(coupon.title);
                    // The discount is a fraction. For example, 0.15 gives Math.round(15.0) = 15,
                    // shown as "15%", while zero or a negative value hides it with null.
                    card.discount().setValue(coupon.discount > 0 ? Math.round(coupon.discount * 100) + "%" : null);
                    card.tripsLeft().setValue(coupon.date);
                    // The trips-left slot shows the coupon's date, and the expiry slot is always
                    // cleared.
                    card.expires().setValue(null);
                };
            }
            return list;
        }

        /**
         * Fills each referral card from its offer: the code, the reward, and the share text (the
         * app's name and link with the code) that the share button hands to the screen.
         */
        @SuppressWarnings("unchecked")
        private Object referralRows(promos.PromosContract screen) {
            contract.ListContract list = screen.referralsList();
            if (list instanceof lists.ItemsListView) {
                ((lists.ItemsListView<Object>) list).rowBinder = (holder, item) -> {
                    promos.PromosContract.ReferralItemContract card = (promos.PromosContract.ReferralItemContract) holder;
                    api.Referral referral = (api.Referral) item;
                    // The share text is built from the app name and link held at bind time plus
                    // this referral's code. The card shows this same string and also shares it.
                    String text = ((android.content.Context) screen).getString(com.lanviren.taxi.passenger.R.string.referral_share_text,
                            appName.getValue(), referral.code, appLink.getValue());
                    card.companyName().setValue(appName.getValue());
                    card.code().setValue(referral.code);
                    card.message().setValue(referral.reward);
                    card.shareMessage().setValue(text);
                    // The click action captures this row's text, so sharing sends exactly what the
                    // card shows.
                    card.shareButton().setClickAction(() -> screen.shareText(text));
                };
            }
            return list;
        }
    }
}
