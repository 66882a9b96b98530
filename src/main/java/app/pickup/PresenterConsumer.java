/*
 * Handles presenter callbacks. Kind 0 stores a runnable and subscribes to the view model's state
 * source. Every other kind selects the region of a received location.
 */
package app.pickup;

import app.analytics.DeferredAction;
import place.Location;

import java.util.function.Consumer;

public final class PresenterConsumer implements Consumer {

    public final int kind;
    public final OrderViewModel viewModel;

    public PresenterConsumer(OrderViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                // The runnable is stored on the view model as the pending one and is also wrapped
                // into the new subscription's deferred action. That subscription is then added to
                // the view model's disposables.
                Runnable runnable = viewModel.pendingRunnable = (Runnable) value;
                // Kind 20 requests location services.
                io.reactivex.disposables.Disposable[] subscriptions = {viewModel.stateSource.observable()
                        .withAction(new DeferredAction(viewModel, runnable))
                        .subscribe(new StateUpdateConsumer(viewModel, 20))};
                viewModel.disposables.addAll(subscriptions);
                return;
            }
            default:
                viewModel.selectRegion(((Location) value).regionId);
                return;
        }
    }
}
