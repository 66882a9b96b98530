/*
 * Screen presenter for order tracking. After the base attach, it adds two OrderTrackingListener
 * instances to the inherited subscriptions: index 0 on orderAdded and index 1 on orderRemoved.
 */
package order.tracking;

import android.content.Context;

import presenters.ScreenPresenter;

import core.AppComponent;
import core.AppState;

import navigation.ScreenContext;

public final class OrderTrackingView extends ScreenPresenter<AppState, AppComponent> {

    public OrderTrackingView(Context context) {
        super(context);
    }

    @Override
    public void attach(ScreenContext<AppState, AppComponent> screen) {
        super.attach(screen);

        AppState state = screen.state;

        subscriptions.addAll(
                state.orderAdded.subscribe(new OrderTrackingListener(this, 0)),
                state.orderRemoved.subscribe(new OrderTrackingListener(this, 1))
        );

    }

}
