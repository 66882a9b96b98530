/*
 * Drives the coupons screen. inject builds the view and pulls the coupon, referral and map-layer
 * services from the component graph. onStart posts the app name and link, then subscribes to the
 * coupon and referral streams, and each emission returns through CouponListsConsumer as a
 * SHOW_COUPONS or SHOW_REFERRALS post. inject must run before onStart, because onStart reads
 * couponManager and referralManager, and every subscription is collected in the inherited
 * disposables.
 */
package app.delivery;

import java.util.Objects;

import app.actions.CouponsAction;
import app.coupons.CouponsScreenView;
import app.data.AppConfig;
import app.order.AppComponent;
import app.order.AppGraph;
import app.events.CouponsEvent;
import app.host.PresenterHost;
import app.map.layers.BasicLayerSupplier;
import app.map.layers.LayerCallback;
import app.map.layers.MapLayerModule;
import framework.LayoutDirectional;
import app.services.CouponService;
import app.referral.ReferralMapper;
import app.referral.ReferralService;
import app.rx.RxOperators;
import app.presenter.BasePresenter;
import core.AppState;
import events.Action;
import events.EventSource;
import io.reactivex.disposables.Disposable;

public class CouponsPresenter extends BasePresenter<CouponsScreenView> {

    public CouponService couponManager;
    public ReferralService referralManager;
    public MapLayerModule repository;

    public CouponsPresenter(PresenterHost<AppState, core.AppComponent> host) {
        super(host);
    }

    @Override
    public void inject(AppGraph component) {
        AppComponent appComponent = (AppComponent) component;
        EventSource viewContext = appComponent.coreComponent.eventSource();
        // Fails fast with a NullPointerException when the component returns no event source,
        // before the view is built around it.
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        view = new CouponsScreenView(viewContext);
        couponManager = appComponent.couponService();
        referralManager = appComponent.referralService();
        repository = appComponent.navigatorProvider.get();
    }

    @Override
    public void onStart() {
        super.onStart();

        AppConfig config = ((AppState) getActor()).config;
        post(new CouponsAction(CouponsAction.Type.SET_APP_NAME, config.appName));
        post(new CouponsAction(CouponsAction.Type.SET_APP_LINK, config.appLink));

        // Referral items pass through ReferralMapper before the consumer sees them; consumer mode
        // 0 handles coupons and mode 1 handles referrals.
        disposables.addAll(new Disposable[] {
                couponManager.source.coupons().subscribe(new CouponListsConsumer(this, 0)),
                referralManager.api.referrals().map(new ReferralMapper(referralManager, 0))
                        .subscribe(new CouponListsConsumer(this, 1))
        });
    }

    @Override
    public LayoutDirectional.Transition getTransition() {
        return LayoutDirectional.Transition.LEFT_TO_RIGHT;
    }

    @Override
    public void onAction(Action event) {
        CouponsEvent action = (CouponsEvent) event;

        // Branches on the ordinal of the event type, so reordering the CouponsEvent.Type constants
        // changes which branch runs: ordinal 0 closes the screen, ordinal 1 presents a map layer,
        // and other ordinals do nothing.
        switch (((CouponsEvent.Type) action.type).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                // The presented layer's result is flattened to a completable through
                // EventMapper.EmptyCompletable and subscribed without handlers, and its disposable
                // is kept with the others.
                disposables.addAll(new Disposable[] {
                    repository.host.present(this,
                        new BasicLayerSupplier(repository, 13),
                        new LayerCallback(repository, 28)).flatMapCompletable(app.analytics.EventMapper.EmptyCompletable).subscribe()
                });
                break;
        }
    }
}
