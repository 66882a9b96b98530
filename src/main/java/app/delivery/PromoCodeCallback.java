package app.delivery;

import events.PromoCodeEvent;

import io.reactivex.functions.Consumer;

/**
 * Callbacks of a promo code request: kind 0 when it starts (the request's Disposable), kind 1
 * when the coupon was added (it joins the user's coupons and the screen finishes with it), kind 2
 * when it failed (its message shows as the error).
 */
public final class PromoCodeCallback implements Consumer<Object> {
    public final PromoCodePresenter presenter;
    public final int kind;

    public PromoCodeCallback(PromoCodePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                // A start posts SHOW_ERROR with null, which clears an earlier error; the
                // Disposable is ignored.
                presenter.post(new PromoCodeEvent(PromoCodeEvent.Kind.SHOW_ERROR, null));
                return;
            case 1:
                // The value must be an ItemChange; it joins the source before the screen finishes
                // with it.
                presenter.interactor.source.add((items.ItemChange) value);
                presenter.finish(value);
                return;
            default:
                // A failure without a message posts a null message.
                presenter.post(new PromoCodeEvent(PromoCodeEvent.Kind.SHOW_ERROR, ((Throwable) value).getMessage()));
                return;
        }
    }
}
