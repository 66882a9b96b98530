/*
 * Drives a payment-and-coupon screen for one pickup request. onStart combines the coupon store's
 * stream with the payment method loader, and through CouponsConsumer it reposts SHOW_COUPONS
 * whenever either side emits. Actions close the screen, open the coupon request flow through the
 * navigator, or change the request's payment method through PaymentService. Each subscription is
 * kept in disposables. inject must run before onStart, because it creates the loader, service,
 * repository and navigator that these streams use.
 */
package app.delivery;

import java.util.Objects;

import actions.CouponAction;
import app.coupon.CouponPresenter;
import app.storage.CouponStore;
import app.data.DataRepository;
import app.order.AppComponent;
import app.order.AppGraph;
import app.map.layers.MapLayerModule;
import app.model.PaymentMethod;
import app.payment.PaymentService;
import app.payment.methods.PaymentMethodsLoader;
import app.presenter.BasePresenter;
import core.AppState;
import core.PickupRequest;
import app.host.PresenterHost;
import app.tracking.LogErrorConsumer;
import events.Action;
import events.EventSource;
import io.reactivex.disposables.Disposable;

public class PaymentMethodPresenter
        extends BasePresenter<CouponPresenter>
{
    /**
     * The request whose coupon and payment method are shown and compared; it is also the first
     * value of the payment side of the stream.
     */
    public final PickupRequest cardsModel;

    public PaymentMethodsLoader paymentArgs;

    public PaymentService paymentService;

    public DataRepository paymentMethodsRepo;

    public MapLayerModule navigator;

    public PaymentMethodPresenter(PresenterHost<AppState, core.AppComponent> store,
                                  PickupRequest cardsModel)
    {
        super(store);

        this.cardsModel = cardsModel;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // combineLatest waits for one value from each source, and startWith makes the request
        // itself the payment side's first value. The list can therefore appear as soon as the
        // coupon store emits. Example: the store emits list L before the loader has emitted, so
        // (L, request) is shown; a later loader value replaces the second half of the pair.
        disposables.addAll(new Disposable[]{
                io.reactivex.Observable.combineLatest(
                        ((CouponStore) this.paymentMethodsRepo.source).coupons(),
                        this.paymentArgs.load(
                                this.cardsModel).startWith(
                                this.cardsModel),
                        PairCombiner.INSTANCE)
                        .subscribe(new CouponsConsumer(this, 0))
        });
    }

    @Override
    public void onAction(Action action)
    {
        CouponAction couponsAction = (CouponAction) action;

        // Branches on enum position, so reordering CouponAction.Kind changes which branch runs.
        switch (((CouponAction.Kind) couponsAction.type).ordinal())
        {
            case 0:
            {
                close();
            }
            break;

            case 1:
            {
                // The adding state is shown on subscription (kind 1) and CouponAddingAction kind
                // 0 runs when the flow ends.
                disposables.addAll(new Disposable[]{
                        this.navigator.requestCoupon(this)
                                .flatMapCompletable(new CouponAddedMapper(this))
                                .doOnSubscribe(new CouponsConsumer(this, 1))
                                .doFinally(new CouponAddingAction(this, 0))
                                .subscribe()
                });
            }
            break;

            case 2:
            {
                PaymentMethod selected = (PaymentMethod) couponsAction.payload;
                PaymentMethod current = this.cardsModel.getPaymentMethod();
                PaymentMethod none = PaymentMethod.EMPTY;

                // Picking the method already set closes the screen without a request;
                // Objects.equals also counts two nulls as equal.
                if (Objects.equals(current, selected))
                {
                    close();
                } else
                {
                    io.reactivex.Completable update = this.paymentService.setPaymentMethod(
                            this.cardsModel, selected);

                    // Errors are logged through LogErrorConsumer and then turned into completion,
                    // so the chain ends normally and doFinally still runs. doOnSubscribe posts the
                    // adding state through CouponsConsumer's default branch.
                    disposables.addAll(new Disposable[]{
                            update
                                    .doOnError(new LogErrorConsumer(logger, 22))
                                    .onErrorComplete()
                                    .doOnSubscribe(new CouponsConsumer(this, 2))
                                    .doFinally(new CouponAddingAction(this, 1))
                                    .subscribe()
                    });
                }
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

        this.view = new CouponPresenter(
                eventSource);

        DataRepository repository =
                component.cacheSupplier();

        this.paymentArgs = new PaymentMethodsLoader(
                repository);

        // cacheSupplier is called a second time here, separately from the call that fed the
        // loader.
        this.paymentService = new PaymentService(
                component.cacheSupplier());

        this.paymentMethodsRepo = component.couponRepository();

        this.navigator = component.navigatorProvider.get();
    }
}
