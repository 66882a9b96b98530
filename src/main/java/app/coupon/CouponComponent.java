/*
 * View model for the coupon screen: a DetailPresenter over CouponView, plus a selection list
 * backed by CouponListAccessor.INSTANCE that CouponPresenter fills with rows and listens to for
 * taps.
 */
package app.coupon;

import mappers.CouponListAccessor;

import observable.ObservableProperty;
import viewmodel.ViewModelFactory;

import app.views.DetailPresenter;

public class CouponComponent extends DetailPresenter<CouponView> {
    public ObservableProperty<CouponView, CouponView>.SelectionList selectionPresenter = new SelectionList(CouponListAccessor.INSTANCE);

    public CouponComponent(ViewModelFactory<CouponView> modelFactory) {
        super(modelFactory);
    }
}
