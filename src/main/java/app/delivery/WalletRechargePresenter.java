/*
 * Runs the wallet recharge screen. inject creates the view model and takes the user session, and
 * onStart follows the user through UserConsumer. A recharge action sends the amount to the balance
 * service and passes the outcome to RechargeConsumer. Both subscriptions go into disposables.
 */
package app.delivery;

import java.util.Objects;

public class WalletRechargePresenter extends app.presenter.BasePresenter<walletview.WalletViewModel> {

    public accounts.UserSession session;

    public WalletRechargePresenter(app.host.PresenterHost<core.AppState, core.AppComponent> view) {
        super(view);
        // Uses the default factory to turn commands into view output.
        stateFactory = app.factory.StateFactories.DEFAULT;
    }

    @Override
    public void inject(app.order.AppGraph graph) {
        app.order.AppComponent component = (app.order.AppComponent) graph;
        events.EventSource context = component.coreComponent.eventSource();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        view = new walletview.WalletViewModel(context);
        // Not null-checked; onStart and onAction dereference it.
        session = component.userSession();
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.addAll(session.observeUser()
            .subscribe(new userview.UserConsumer(this)));
    }

    @Override
    public void onAction(events.Action action) {
        events.Action walletAction = (actions.WalletAction) action;
        // Ordinal 0 closes, ordinal 1 recharges, and every other ordinal does nothing.
        switch (((actions.WalletAction.Type) walletAction.type).ordinal()) {
            case 0:
                close();
                break;
            case 1: {
                // The payload must be a Double; unboxing a null payload throws
                // NullPointerException.
                double doubleValue = (Double) walletAction.payload;
                // The balance service is cast to BalanceServiceImpl, so any other implementation
                // throws ClassCastException here.
                disposables.addAll(((balance.BalanceServiceImpl) session.balanceService)
                    .recharge(doubleValue)
                    .subscribe(new recharge.RechargeConsumer(this)));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public framework.LayoutDirectional.Transition getTransition() {
        // Always fades for this screen.
        return framework.LayoutDirectional.Transition.FADE;
    }
}
