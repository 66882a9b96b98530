package app.delivery;

import java.util.Objects;

/**
 * Presenter for the wallet screen: it shows the user and recharges the balance.
 */
public class WalletPresenter2 extends screen.DetailsPresenter<walletview.WalletViewModel> {

    public accounts.UserSession session;

    public WalletPresenter2(navigation.ScreenContext<tripview.TripView, tripview.TripArgs> view) {
        super(view);
        // Uses the wallet mapper, not the default one, to turn commands into view output.
        viewMapper = mappers.WalletViewMapper.INSTANCE;
    }

    @Override
    public void injectDependencies(di.Component graph) {
        di.ComponentImpl component = (di.ComponentImpl) graph;
        mvp.ViewContext context = component.viewComponent.viewContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        viewModel = new walletview.WalletViewModel(context);
        session = component.userSession();
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.addAll(session.observeUser()
            .subscribe(new userview.UserConsumer(this)));
    }

    @Override
    public void handleAction(mvp.ViewAction action) {
        mvp.ViewAction walletAction = (actions.WalletAction) action;
        // The switch uses the enum ordinal, so reordering WalletAction.Type changes which branch
        // runs.
        switch (((actions.WalletAction.Type) walletAction.type).ordinal()) {
            case 0:
                goBack();
                break;
            case 1: {
                // The payload must be a Double; unboxing a null payload throws
                // NullPointerException.
                double doubleValue = (Double) walletAction.payload;
                // The cast assumes the session's balance service is always BalanceServiceImpl, or
                // recharge cannot be called.
                disposables.addAll(((balance.BalanceServiceImpl) (services.BalanceService) session.balanceService)
                    .recharge(doubleValue)
                    .subscribe(new recharge.RechargeConsumer(this)));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public anim.Transition.Type getTransitionType() {
        return anim.Transition.Type.FADE;
    }
}
