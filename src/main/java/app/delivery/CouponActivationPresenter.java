/*
 * Drives a coupon-entry screen for one wallet. Each text action stores the code and answers with
 * an ALLOW_ACTIVATE state, and an activate action sends the stored code with the wallet to the
 * coupon service. inject must run before actions arrive, because it supplies the view model and
 * couponService. Action types are told apart by enum ordinal: case 0 closes, case 1 handles text
 * and case 2 activates.
 */
package app.delivery;

import app.actions.CouponActivationAction;
import app.coupon.activation.CouponActivationViewModel;
import app.factory.StateFactories;
import app.order.AppComponent;
import app.order.AppGraph;
import app.lookup.SwitchConsumer;
import app.map.layers.MapLayerModule;
import app.presenter.BasePresenter;
import app.services.CouponService;
import core.AppState;
import app.host.PresenterHost;
import analytics.Analytics;
import app.util.Strings;
import events.Action;
import events.EventSource;
import app.viewstate.CouponActivationViewState;
import io.reactivex.disposables.Disposable;

import model.Wallet;

/**
 * Presenter for entering and activating a coupon code that tops up the given wallet.
 */
public class CouponActivationPresenter
        extends BasePresenter<CouponActivationViewModel>
{
    /**
     * The wallet given at construction; every activation request sends it together with the stored
     * code.
     */
    public final Wallet coupon;

    /**
     * Last code received in case 1, null until the first text action; case 2 sends whatever is
     * stored here at that moment.
     */
    public String couponCode;

    public CouponService couponService;

    public MapLayerModule navigator;

    public CouponActivationPresenter(
            PresenterHost<AppState, core.AppComponent> store,
            Wallet coupon)
    {
        super(store);

        this.coupon = coupon;

        this.stateFactory =
                StateFactories.ACTIVATION;
    }

    @Override
    public void onAction(Action action)
    {
        CouponActivationAction activationAction = (CouponActivationAction) action;

        // Branches on the enum constant's position, so reordering CouponActivationAction.Type
        // changes which branch runs.
        switch (((CouponActivationAction.Type) activationAction.type).ordinal())
        {
            case 0:
            {
                close();
            }
            break;

            case 1:
            {
                String code = this.couponCode = (String) activationAction.payload;

                // The allow flag follows Strings.hasText for each new code, so every text action
                // reposts the allow state.
                Boolean allowed = Strings.hasText(code);

                this.post(this.stateFactory.apply(
                        CouponActivationViewState.Type.ALLOW_ACTIVATE,
                        allowed));
            }
            break;

            case 2:
            {

                Analytics.logEvent("Wallet_CouponActivationValidation");

                // Result handling is left to SwitchConsumer (kind 9); this presenter posts no
                // progress or error itself.
                disposables.addAll(new Disposable[]{
                        this.couponService.api.activate(
                                this.coupon,
                                this.couponCode)
                                .subscribe(
                                        new SwitchConsumer(this))
                });
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void inject(AppGraph graph)
    {
        AppComponent component = (AppComponent) graph;

        EventSource eventSource = component.coreComponent.eventSource();

        if (eventSource == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");

        this.view = new CouponActivationViewModel(eventSource);

        // couponService comes from createSessionHolder, and case 2 reads its api field, so an
        // activate action needs inject to have run first.
        this.couponService = component.createSessionHolder();

        this.navigator = component.navigatorProvider.get();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }
}
