/*
 * Watches the order flow's state tag sets while a cancel is pending, and ends the cancel once the
 * cancelling tag disappears.
 */
package app.pickup;

import orderview.OrderViewContract;
import pickuperror.PickupErrorUtils;

import java.util.Set;

public class CancelStateObserver extends io.reactivex.observers.DisposableObserver {

    public final OrderViewModel viewModel;

    public CancelStateObserver(OrderViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object value) {
        Set tags = (Set) value;
        boolean isCancelling = tags.contains("STATE_CREATE_ORDER_CANCELLING");
        OrderViewModel.setCancelling(viewModel, isCancelling);
        // The first tag set without the cancelling tag ends the cancel. A not-canceled tag
        // triggers the failure notice. Order state is then cleared, the flow finished and this
        // observer disposed, so later sets go unhandled.
        if (!isCancelling) {
            if (tags.contains("STATE_CREATE_ORDER_NOT_CANCELED")) {
                viewModel.emit(viewModel.actionMapper
                        .apply(OrderViewContract.Command.NOTIFY_ORDER_STATUS_UPDATE_FAILED, null));
            }
            PickupErrorUtils.clearOrderState(viewModel.orderFlow);
            viewModel.orderFlow.finish();
            dispose();
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
