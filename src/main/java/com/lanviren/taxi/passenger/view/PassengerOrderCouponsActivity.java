/*
 * Lists the user's coupons for the current order in ChoiceRow rows. The presenter gets the list
 * through getCouponList, and the binder shows each coupon's title and its tick.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.lanviren.taxi.passenger.R;

import app.coupon.CouponPresenter;
import app.coupon.CouponView;
import app.modal.ToolbarActivity;

import core.AppComponent;
import core.AppState;

import framework.LayoutDirectional;

import kotlin.Lazy;
import kotlin.LazyKt;

import recycler.RecyclerListView;

import ui.ItemListView;

/**
 * Coupon choice for one order: the user's coupons, the chosen one ticked; the toolbar's right
 * button adds a promo code.
 */
public final class PassengerOrderCouponsActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>>
        implements CouponView {

    /**
     * Created on the first getCouponList call, which must come after onCreate has set the layout
     * holding the list id; the same list is reused from then on.
     */
    public final Lazy<RecyclerListView<CouponPresenter.CouponItem>> couponList = LazyKt.lazy(() -> {
        RecyclerListView<CouponPresenter.CouponItem> list = new RecyclerListView<>(
                findViewById(android.R.id.content), R.id.order_coupons_list, (parent, viewType) -> new ChoiceRow(parent));
        // A row is ticked when either isSelected or isCurrent is set, and the detail line stays
        // hidden because null is passed as the detail.
        list.binder = (item, row) -> {
            CouponPresenter.CouponItem coupon = (CouponPresenter.CouponItem) item;
            ((ChoiceRow) row).show(coupon.title, null, coupon.isSelected || coupon.isCurrent);
        };
        return list;
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.order_coupons);
    }

    @Override
    public ItemListView<CouponPresenter.CouponItem> getCouponList() {
        return couponList.getValue();
    }
}
