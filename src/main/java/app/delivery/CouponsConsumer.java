/*
 * Consumer for PaymentMethodPresenter's streams, with kind choosing the branch. Kind 0 turns each
 * combined pair of coupons and payment selection into a SHOW_COUPONS state. Any other kind is
 * passed to doOnSubscribe and posts the coupon-adding state as soon as a request starts.
 */
package app.delivery;

import java.util.Collection;

import app.model.CouponInfo;
import app.model.PaymentMethod;
import app.presenter.BasePresenter;
import app.payment.selection.PaymentSelection;
import common.Pair;
import app.viewstate.CouponsViewState;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CouponsConsumer implements Consumer {
    public final int kind;
    public final PaymentMethodPresenter owner;

	@Override
	public final void accept(Object obj) {
		CouponsViewState.Type addingType = CouponsViewState.Type.SHOW_COUPON_ADDING;

		switch (this.kind) {
			case 0:
			{
				PaymentMethodPresenter n = this.owner;
				// In the pair, first holds the coupon collection and second the payment selection.
				Pair p = (Pair) obj;
				Collection coupons = (Collection) p.first;
				PaymentMethod paymentMethod = ((PaymentSelection) p.second).getPaymentMethod();
				CouponInfo coupon = n.cardsModel.getCoupon();
				CouponsViewState.Data viewData = new CouponsViewState.Data(
						coupons, coupon == null ? null : coupon.couponId, paymentMethod);
				n.post(new CouponsViewState(CouponsViewState.Type.SHOW_COUPONS, viewData));

				return;
			}
			case 1:
			{
				BasePresenter n = this.owner;
				Disposable b = (Disposable) obj;
				n.post(new CouponsViewState(addingType, Boolean.TRUE));

				return;
			}
			default:
			{
				BasePresenter n = this.owner;
				Disposable b = (Disposable) obj;
				n.post(new CouponsViewState(addingType, Boolean.TRUE));

				return;
			}
		}
	}

	public CouponsConsumer(PaymentMethodPresenter paymentmethodpresenter, int kind1) {
		this.kind = kind1;
		this.owner = paymentmethodpresenter;
	}
}
