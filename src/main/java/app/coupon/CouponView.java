package app.coupon;

import app.views.DetailView;

import ui.ItemListView;

/**
 * The coupon choice screen as its binder sees it: the toolbar (back, add promo), the loader and
 * the list of coupons.
 */
public interface CouponView extends DetailView {
    /**
     * The coupon list, whose rows are the presenter's coupon items.
     */
    ItemListView<CouponPresenter.CouponItem> getCouponList();
}
