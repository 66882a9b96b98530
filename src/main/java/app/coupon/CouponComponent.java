package app.coupon;

import mappers.CouponListAccessor;

import markers.NoEvent;

import viewmodel.ObservableProperty;
import viewmodel.ViewModelFactory;

import app.views.DetailPresenter;

/**
 * Detail screen state for the coupon list; the presenter casts its component to this type, so
 * header, footer, loader and selection must be reachable through it.
 */
public class CouponComponent extends DetailPresenter<CouponView> {
    public ObservableProperty<CouponView, CouponView>.Property<CouponPresenter.CouponItem, CouponView.CouponItemView, NoEvent> selectionPresenter = new Property<>(this, CouponListAccessor.INSTANCE);

    /**
     * The factory supplies the initial view model state for this screen.
     */
    public CouponComponent(ViewModelFactory<CouponView> modelFactory) {
        super(modelFactory);
    }
}
