/*
 * Opens presenter pages over the map. Each method hands the host the presenter that asks, a
 * supplier that builds the new page and a LayerCallback with a numeric code, then returns the
 * Maybe the host gives back. Methods wanting a typed result cast that Maybe, while hideLayer and
 * showLayer drop the value by flat-mapping it to EventMapper.EmptyCompletable. The type codes
 * passed to BasicLayerSupplier decide which page class opens, so changing one of those numbers
 * here changes the page.
 */
package app.map.layers;

import app.analytics.EventMapper;

import app.delivery.TripPaymentPresenter;

import app.destination.presenter.RouteRequest;

import app.host.PresenterHost;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import items.ItemChange;

import java.util.List;

import model.Segment;

import navigation.PresenterModule;
import navigation.PresenterSupplier;

import app.presenter.BasePresenter;


import core.AppComponent;
import core.AppState;

import trip.TripViewModel;

public class MapLayerModule extends PresenterModule<AppState, AppComponent> {
    public MapLayerModule(PresenterHost<AppState, AppComponent> moduleContext, PresenterHost<AppState, AppComponent> presenterHost, AppComponent appComponent) {
        super(moduleContext, presenterHost, appComponent);
    }

    /**
     * Opens pages over the map for a presenter.
     */
    public final LayerPages pages = new LayerPages(this);

    public final Maybe<ItemChange> requestCoupon(BasePresenter<?> basePresenter) {
        // Type 17 reaches BasicLayerSupplier's default branch, so a PromoCodePresenter opens. The
        // cast to ItemChange ends the Maybe with a ClassCastException if the page emits another
        // type.
        return host.present(basePresenter, new BasicLayerSupplier(this, 17), new LayerCallback(this, 18)).cast(ItemChange.class);
    }

    public Maybe<cards.PaymentCard> observeSegments(TripPaymentPresenter tripPaymentPresenter, List<model.CardInfo> list, String str) {
        return host.present(tripPaymentPresenter, new PresenterSupplier(this, list, str), new LayerCallback(this, 13));
    }

    public final Maybe<BasePresenter.Result> observeTrackingState(BasePresenter<?> basePresenter, TripViewModel tripViewModel, RouteRequest.Params options) {
        // Callback code 8 and a PresenterSupplier holding the trip and route options; openRoute
        // delegates here, so both share this code.
        return host.present(basePresenter, new PresenterSupplier(this, tripViewModel, options), new LayerCallback(this, 8)).cast(BasePresenter.Result.class);
    }

    /**
     * Opens the route request for the trip; the same as {@link #observeTrackingState}.
     */
    public final Maybe<BasePresenter.Result> openRoute(BasePresenter<?> basePresenter, TripViewModel tripViewModel, RouteRequest.Params options) {
        return observeTrackingState(basePresenter, tripViewModel, options);
    }

    public Completable hideLayer(BasePresenter<?> basePresenter) {
        // Type 15 opens the wallet built with true. Callback code 4 is the same one showLayer
        // uses, and only completion or error reaches the caller.
        return host.present(basePresenter, new BasicLayerSupplier(this, 15), new LayerCallback(this, 4)).flatMapCompletable(EventMapper.EmptyCompletable);
    }

    public Completable showLayer(BasePresenter<?> orderScreenPresenter) {
        // Opens the type 1 wallet presenter with callback code 4.
        return host.present(orderScreenPresenter, new BasicLayerSupplier(this, 1), new LayerCallback(this, 4)).flatMapCompletable(EventMapper.EmptyCompletable);
    }
}
