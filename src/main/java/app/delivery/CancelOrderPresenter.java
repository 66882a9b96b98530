/*
 * Loads the backend's cancel reasons when the screen starts and posts them to the binder. A picked
 * reason sends a cancel request carrying the reason's text. Once the backend answers, reasons with
 * an email post an email event, and then the screen closes. inject builds the binder from the
 * event source and the order's id. Failures of either call are only logged.
 */
package app.delivery;

import java.util.Objects;

import api.CancelRequest;

import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import app.presenter.BasePresenter;

import cancelorder.CancelOrderAction;
import cancelorder.CancelOrderBinder;
import cancelorder.CancelOrderEvent;
import cancelorder.CancelReason;

import core.AppState;
import core.PickupRequest;

import events.Action;
import events.EventSource;

/**
 * Cancel order screen: offers the backend's reasons; the reason the user picks cancels the order
 * on the backend, and a reason that asks for it opens an email to write too.
 */
public class CancelOrderPresenter extends BasePresenter<CancelOrderBinder> {
    public final PickupRequest order;

    public CancelOrderPresenter(PresenterHost<AppState, ?> host, PickupRequest order) {
        super(host);
        this.order = order;
    }

    @Override
    public void inject(AppGraph graph) {
        EventSource eventSource = ((AppComponent) graph).coreComponent.eventSource();
        // Throws a NullPointerException with this message if the component gives no event source.
        Objects.requireNonNull(eventSource, "Cannot return null from a non-@Nullable component method");
        view = new CancelOrderBinder(eventSource, order.id());
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.add(((AppState) getActor()).tripsApi.cancelReasons()
                .subscribe(reasons -> post(new CancelOrderEvent(CancelOrderEvent.Type.SHOW_REASONS, reasons)),
                        error -> logger.error(error, "Error on obtain cancel reasons")));
    }

    @Override
    public void onAction(Action action) {
        // Every other action is ignored.
        if (action.type != CancelOrderAction.Type.PICK_REASON) {
            return;
        }
        CancelReason reason = (CancelReason) action.payload;
        CancelRequest request = new CancelRequest(order.getDestination());
        request.reason = reason.text;
        disposables.add(((AppState) getActor()).execute(request).subscribe(result -> {
            // The email event is posted before close, while the screen is still open. A failed
            // request only logs, and the screen stays.
            if (reason.email != null) {
                post(new CancelOrderEvent(CancelOrderEvent.Type.SEND_EMAIL, reason));
            }
            close();
        }, error -> logger.error(error, "Error on cancel order")));
    }
}
