/*
 * Feeds coupon and referral lists from reactive streams into a CouponsPresenter as posted
 * CouponsActions; mode 0 posts the collection as coupons and any other mode posts it as referrals.
 */
package app.delivery;

import java.util.ArrayList;
import java.util.Collection;

import app.actions.CouponsAction;
import io.reactivex.functions.Consumer;

public final class CouponListsConsumer implements Consumer {
    public final int mode;
    public final CouponsPresenter presenter;

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                Collection coupons = (Collection) o;
                presenter.post(new CouponsAction(CouponsAction.Type.SHOW_COUPONS, coupons));
                return;
            }
            default: {
                Collection invites = (Collection) o;
                // Referrals are posted as a new ArrayList built from the received collection,
                // while coupons are posted as the collection received.
                presenter.post(new CouponsAction(CouponsAction.Type.SHOW_REFERRALS, new ArrayList<>(invites)));
                return;
            }
        }
    }

    public CouponListsConsumer(CouponsPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
}
