package app.map.layers;

import app.analytics.EventMapper;

import app.delivery.ActionMapper;
import delivery.OrderScreenPresenter;
import app.delivery.TripPaymentPresenter;

import app.destination.presenter.RouteRequest;

import host.PresenterHost;

import io.reactivex.Maybe;

import items.ItemChange;

import java.util.List;

import model.Segment;

import navigation.ModuleContext;
import navigation.PresenterModule;
import navigation.PresenterSupplier;

import app.order.ResultMapper;

import presenter.BasePresenter;

import segments.SegmentSelection;

import state.AppComponent;
import state.AppState;

import trip.TripViewModel;

/**
 * Opens map layer presenters through the host. Each call pairs a supplier type code with a
 * callback code and converts the host's result.
 */
public class MapLayerModule extends PresenterModule<AppState, AppComponent> {
    public MapLayerModule(ModuleContext moduleContext, PresenterHost<AppState, AppComponent> presenterHost, AppComponent appComponent) {
        super(moduleContext, presenterHost, appComponent);
    }

    public final Maybe<ItemChange> observeLocation(BasePresenter<?> basePresenter) {
        // Type 17 has no explicit case and falls to the default, so this builds a
        // PromoCodePresenter.
        return host.present(basePresenter, new BasicLayerSupplier(this, 17), new LayerCallback(this, 18)).n(ActionMapper.TO_ITEM_CHANGE);
    }

    public Maybe<SegmentSelection> observeSegments(TripPaymentPresenter tripPaymentPresenter, List<Segment> list, String str) {
        return host.present(tripPaymentPresenter, new PresenterSupplier(this, list, str), new LayerCallback(this, 13)).n(ActionMapper.TO_SELECTION);
    }

    public final Maybe<BasePresenter.Result> observeTrackingState(BasePresenter<?> basePresenter, TripViewModel tripViewModel, RouteRequest.Options options) {
        return host.present(basePresenter, new PresenterSupplier(this, tripViewModel, options), new LayerCallback(this, 8)).s(ResultMapper.TO_RESULT);
    }

    public io.reactivex.a_2 hideLayer(BasePresenter<?> basePresenter) {
        // Opens the type 15 wallet presenter and completes with no value once the host's result
        // arrives.
        return host.present(basePresenter, new BasicLayerSupplier(this, 15), new LayerCallback(this, 4)).o(EventMapper.EmptyCompletable);
    }

    public io.reactivex.a_2 showLayer(OrderScreenPresenter orderScreenPresenter) {
        // Uses LayerAction rather than LayerCallback, with code 4, and opens the type 1 wallet
        // presenter.
        return host.present(orderScreenPresenter, new BasicLayerSupplier(this, 1), new LayerAction(this, 4)).o(EventMapper.EmptyCompletable);
    }
}
