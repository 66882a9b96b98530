package app.map.layers;

import app.delivery.CouponActivationPresenter;
import app.delivery.TransactionFilterPresenter;

import java.util.function.Supplier;

import model.Wallet;

import app.presenter.BasePresenter;

import ui.LayoutDirectional;

/**
 * Builds a presenter for a wallet. Type 2 gives transaction filtering. Every other type
 * gives the same coupon activation presenter sliding in toward the bottom.
 */
public final class RouteSegmentLayerSupplier implements Supplier {
    public final MapLayerModule owner;
    public final Wallet route;
    public final int type;

    public RouteSegmentLayerSupplier(MapLayerModule mapLayerModule, Wallet segment, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.owner = mapLayerModule;
                this.route = segment;
                return;
            case 2:
                this.owner = mapLayerModule;
                this.route = segment;
                return;
            default:
                this.owner = mapLayerModule;
                this.route = segment;
                return;
        }
    }

    /**
     * A page for a tariff rather than a wallet (the order summary's earliest tariff); the page
     * gets no wallet.
     */
    public RouteSegmentLayerSupplier(MapLayerModule mapLayerModule, model.Tariff tariff, int i) {
        this(mapLayerModule, (Wallet) null, i);
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                BasePresenter orderPresenter = new CouponActivationPresenter(this.owner.context, this.route);
                orderPresenter.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return orderPresenter;
            case 1:
                BasePresenter orderPresenter2 = new CouponActivationPresenter(this.owner.context, this.route);
                orderPresenter2.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return orderPresenter2;
            case 2:
                return new TransactionFilterPresenter(this.owner.context, this.route);
            default:
                BasePresenter orderPresenter3 = new CouponActivationPresenter(this.owner.context, this.route);
                orderPresenter3.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return orderPresenter3;
        }
    }
}
