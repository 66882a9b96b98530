/*
 * Builds the page for a pickup request. Each get() constructs a new presenter from the owner's
 * context and the stored PickupRequest, choosing it by the type code given at construction. Every
 * constructor branch stores the same two fields, so the type only matters in get(). Several codes
 * repeat: 2 and 4 both give an order summary, and 3 and 5 the same left-to-right order info page.
 */
package app.map.layers;

import app.delivery.OrderInfoPresenter;
import delivery.OrderSummaryPresenter;
import app.delivery.PaymentMethodPresenter;
import app.delivery.TripCompletePresenter;

import java.util.function.Supplier;

import core.PickupRequest;

import ui.LayoutDirectional;

public final class SourceLayerSupplier implements Supplier {
    public final MapLayerModule owner;
    public final PickupRequest source;
    public final int type;

    /**
     * Cases 1 to 7 and the default are identical, so any int is accepted. Codes from 7 up, and
     * negative codes, reach the default branch in get().
     */
    public SourceLayerSupplier(MapLayerModule mapLayerModule, PickupRequest pickupRequest, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.owner = mapLayerModule;
                this.source = pickupRequest;
                return;
            case 2:
                this.owner = mapLayerModule;
                this.source = pickupRequest;
                return;
            case 3:
                this.owner = mapLayerModule;
                this.source = pickupRequest;
                return;
            case 4:
                this.owner = mapLayerModule;
                this.source = pickupRequest;
                return;
            case 5:
                this.owner = mapLayerModule;
                this.source = pickupRequest;
                return;
            case 6:
                this.owner = mapLayerModule;
                this.source = pickupRequest;
                return;
            case 7:
                this.owner = mapLayerModule;
                this.source = pickupRequest;
                return;
            default:
                this.owner = mapLayerModule;
                this.source = pickupRequest;
                return;
        }
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                // Type 0 keeps PaymentMethodPresenter's default transition.
                return new PaymentMethodPresenter(this.owner.context, this.source);
            case 1:
                // Type 1 is the only order info page that slides toward the bottom. Types 3, 5 and
                // the default slide left to right.
                OrderInfoPresenter orderInfoPresenter = new OrderInfoPresenter(this.owner.context, this.source);
                orderInfoPresenter.transition = LayoutDirectional.Transition.TO_BOTTOM;
                return orderInfoPresenter;
            case 2:
                return new OrderSummaryPresenter(this.owner.context, this.source);
            case 3:
                OrderInfoPresenter orderInfoPresenter2 = new OrderInfoPresenter(this.owner.context, this.source);
                orderInfoPresenter2.transition = LayoutDirectional.Transition.LEFT_TO_RIGHT;
                return orderInfoPresenter2;
            case 4:
                return new OrderSummaryPresenter(this.owner.context, this.source);
            case 5:
                OrderInfoPresenter orderInfoPresenter3 = new OrderInfoPresenter(this.owner.context, this.source);
                orderInfoPresenter3.transition = LayoutDirectional.Transition.LEFT_TO_RIGHT;
                return orderInfoPresenter3;
            case 6:
                // Type 6 is the last explicit code and the only one that opens the trip completion
                // page.
                return new TripCompletePresenter(this.owner.context, this.source);
            default:
                // Only the default branch collapses the page. If the new presenter starts
                // expanded, the flag is cleared before the transition is set; if not, updateView()
                // is skipped entirely.
                OrderInfoPresenter orderInfoPresenter4 = new OrderInfoPresenter(this.owner.context, this.source);
                // Reset the expanded state before showing the screen
                if (orderInfoPresenter4.expanded) {
                    orderInfoPresenter4.expanded = false;
                    // Clearing the flag alone would leave the view drawn expanded; updateView()
                    // redraws it to match.
                    orderInfoPresenter4.updateView();
                }
                orderInfoPresenter4.transition = LayoutDirectional.Transition.LEFT_TO_RIGHT;
                return orderInfoPresenter4;
        }
    }
}
