/*
 * Presents saved card items next to price estimates for a product list. Both constructors take the
 * tariff API, formatter and card store from the app component, but only the Pair constructor also
 * creates the orderList loader. onStart shows the title, lists the stored items, follows later
 * additions and starts loading. onStop disposes those subscriptions and cancels both loaders, and
 * when something is selected and estimates have arrived it saves the estimated items.
 */
package app.delivery;

import com.lanviren.core.log.Logger;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.Objects;


import zd.Product;

public class OrderHistoryPresenter extends app.wallet.validation.ProductsPresenter<yh.ProductsView, core.AppState, core.AppComponent> {
    public static final int DEFAULT_STATUS = 0;

    /**
     * This is null when the List-only constructor was used, which is why onStart and onStop check
     * it.
     */
    public app.wallet.validation.EstimateLoader<core.AppState> orderList;
    public app.order2.CardStore tripRepository;

    public OrderHistoryPresenter(app.host.PresenterHost<core.AppState, core.AppComponent> host, List<Product> list) {
        super(host, list);
        app.order.AppComponent component = (app.order.AppComponent) getModel().component;
        vg.TariffApi tariffApi = component.tariffApi();
        // Each component result is checked, and a null one throws NullPointerException with this
        // message.
        Objects.requireNonNull(tariffApi, "Cannot return null from a non-@Nullable component method");
        this.apiHolder = new sa.Holder(tariffApi);
        app.phone.Formatter formatter = component.coreComponent.formatter();
        Objects.requireNonNull(formatter, "Cannot return null from a non-@Nullable component method");
        this.formatter = formatter;
        app.order2.CardStore store = component.cardStore();
        Objects.requireNonNull(store, "Cannot return null from a non-@Nullable component method");
        this.tripRepository = store;
    }

    @Override
    public void onStop() {
        disposables.dispose();

        // Both loaders stop the same way: cancelled is raised, then any running subscription is
        // disposed.
        app.wallet.validation.EstimateLoader<core.AppState> recycledOrders = priceLoader;
        recycledOrders.cancelled = true;
        Disposable subscription = recycledOrders.subscription;
        if (subscription != null) {
            subscription.dispose();
        }

        app.wallet.validation.EstimateLoader<core.AppState> orders = orderList;
        if (orders != null) {
            orders.cancelled = true;
            Disposable ordersSubscription = orders.subscription;
            if (ordersSubscription != null) {
                ordersSubscription.dispose();
            }

            // The save subscription is not added to disposables, which were already disposed
            // above, so stopping does not cut it off. Successes are ignored and errors go to the
            // logger.
            if (selection != null) {
                Map<Product, vh.Estimate> estimates = orderList.estimates;
                if (estimates != null) {
                    Single<List<sg.Item>> saved = saveItems(estimates.values());
                    app.analytics.NoOpConsumers ignore = app.analytics.NoOpConsumers.INSTANCE;
                    Logger logger = this.logger;
                    saved.subscribe(ignore, new app.tracking.LogErrorConsumer(logger, 14));
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final boolean noTitle = getModel().displaySettings.compactTitle;
        post(new ya.TitleAction(ya.TitleAction.Type.SHOW_FULL_TITLE, !noTitle));

        // Items already stored are added first, then additions arrive through a subscription that
        // onStop disposes.
        for (sg.Item route : tripRepository.cards.getAll()) {
            addItem(route);
        }

        Disposable[] newDisposables = {tripRepository.cards.observeAdded().subscribe(new app.lookup.ItemAddedConsumer(this))};
        disposables.addAll(newDisposables);

        app.wallet.validation.EstimateLoader<core.AppState> orders = orderList;
        if (orders != null) {
            orders.load();
        }
    }

    public OrderHistoryPresenter(app.host.PresenterHost<core.AppState, core.AppComponent> host, common.Pair args) {
        // args.first must hold a List of products, since the cast is unchecked.
        this(host, (List) args.first);
        final List data = (List) args.second;
        // A null second list and an empty one both reach the loader as null.
        final List list = data == null || data.isEmpty() ? null : data;
        orderList = new app.wallet.validation.EstimateLoader<>(list, getModel());
    }
}
