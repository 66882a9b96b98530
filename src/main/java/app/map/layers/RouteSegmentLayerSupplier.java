package app.map.layers;

import app.delivery.CouponActivationPresenter;
import app.delivery.TransactionFilterPresenter;

import j$.util.function.Supplier;

import model.Segment;

import presenters.OrderPresenter;

import ui.LayoutDirectional;

/**
 * Builds a presenter for a route segment. Type 2 gives transaction filtering. Every other type
 * gives the same coupon activation presenter sliding in toward the bottom.
 */
public final class RouteSegmentLayerSupplier implements Supplier {
    public final MapLayerModule owner;
    public final Segment route;
    public final int type;

    public RouteSegmentLayerSupplier(MapLayerModule mapLayerModule, Segment segment, int i) {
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

    @Override // j$.util.function.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                OrderPresenter orderPresenter = new CouponActivationPresenter(this.owner.context, this.route);
                orderPresenter.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return orderPresenter;
            case 1:
                OrderPresenter orderPresenter2 = new CouponActivationPresenter(this.owner.context, this.route);
                orderPresenter2.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return orderPresenter2;
            case 2:
                return new TransactionFilterPresenter(this.owner.context, this.route);
            default:
                OrderPresenter orderPresenter3 = new CouponActivationPresenter(this.owner.context, this.route);
                orderPresenter3.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return orderPresenter3;
        }
    }
}
