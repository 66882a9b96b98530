package app.delivery;

import java.util.Objects;

import app.actions.CouponsAction;
import app.coupons.CouponsScreenView;
import app.data.AppConfig;
import app.di.AppComponent;
import app.di.Component;
import app.events.CouponsEvent;
import app.host.PresenterHost;
import app.interactors.FallbackStep;
import app.interactors.Interactor;
import app.interactors.RequestStep;
import app.navigation.Transitions;
import app.promo.CouponService;
import app.referral.ReferralMapper;
import app.referral.ReferralService;
import app.rx.RxOperators;
import app.screen.BasePresenter;
import app.state.AppEvent;
import app.state.AppState;
import app.storage.CouponStore;
import app.ui.ViewContext;
import app.ui.ViewEvent;
import io.reactivex.disposables.Disposable;

public class CouponsPresenter extends BasePresenter<CouponsScreenView> {

    public CouponService couponManager;
    public ReferralService referralManager;
    public Interactor repository;

    public CouponsPresenter(PresenterHost<AppState, AppEvent> host) {
        super(host);
    }

    @Override
    public void inject(Component component) {
        AppComponent appComponent = (AppComponent) component;
        ViewContext viewContext = appComponent.coreComponent.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        view = new CouponsScreenView(viewContext);
        couponManager = appComponent.couponService();
        referralManager = appComponent.referralService();
        repository = appComponent.interactorProvider.get();
    }

    @Override
    public void onStart() {
        super.onStart();

        // App name and link are sent before the coupon and referral streams begin.
        AppConfig config = (AppConfig) ((AppState) state()).config;
        dispatch(new CouponsAction(CouponsAction.Type.SET_APP_NAME, config.appName));
        dispatch(new CouponsAction(CouponsAction.Type.SET_APP_LINK, config.appLink));

        // Both subscriptions go into disposables, so they end when the presenter stops.
        disposables.d(new Disposable[] {
                ((CouponStore) couponManager.source).coupons().subscribe(new CouponsConsumer2(this, 0)),
                referralManager.api.referrals().J(new ReferralMapper(referralManager, 0))
                        .subscribe(new CouponsConsumer2(this, 1))
        });
    }

    @Override
    public Transitions.Direction getDirection() {
        return Transitions.Direction.LEFT_TO_RIGHT;
    }

    @Override
    public void onEvent(ViewEvent event) {
        CouponsEvent action = (CouponsEvent) event;

        // Ordinal-based dispatch: reordering CouponsEvent.Type changes which case runs.
        switch (action.type.ordinal()) {
            case 0:
                close();
                break;
            case 1:
                disposables.d(new Disposable[] {
                    repository.runner.execute(this,
                        new RequestStep(repository, 13),
                        new FallbackStep(repository, 28)).o(RxOperators.IGNORE_RESULT).subscribe()
                });
                break;
        }
    }
}
