package overlay;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import app.presenter.BasePresenter;

import config.PartnerTariff;

import events.Action;
import events.Event;
import events.EventSource;

import mappers.ServiceClassSelectionUpdate;

import model.PaymentMethod;

import orderutil.OrderUtils;

import trip.TripViewModel;

/**
 * The payment type choice over the order summary: offers the payment methods the chosen service
 * class's partners take; choosing one makes it the order's payment and closes, finishing with
 * the method; back closes choosing nothing.
 */
public class TripOverlayPresenter extends BasePresenter<PaymentTypesView> {
    public final TripViewModel trip;

    public TripOverlayPresenter(PresenterHost host, TripViewModel trip) {
        super(host);
        this.trip = trip;
    }

    @Override
    public void inject(AppGraph graph) {
        // Outside AppComponent a new EventSource is used instead of the core component's.
        EventSource eventSource = graph instanceof AppComponent
                ? ((AppComponent) graph).coreComponent.eventSource() : new EventSource();
        view = new PaymentTypesView(eventSource);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This builds the same set as OrderUtils.classMethods: each method once, in the order the
        // partners name it.
        Set<PaymentMethod> methods = new LinkedHashSet<>();
        for (PartnerTariff tariff : OrderUtils.classTariffs(trip)) {
            methods.addAll(tariff.paymentMethods);
        }
        post(new Event(PaymentTypesView.SHOW_METHODS, methods));
    }

    @Override
    public void onAction(Action action) {
        PaymentMethod method = (PaymentMethod) action.payload;
        // A null payload means back, and the trip is left unchanged.
        if (method == null) {
            finish(Result.BACK);
            return;
        }
        // The chosen method replaces the whole payment set, and the current service class is kept.
        trip.apply(new ServiceClassSelectionUpdate(trip, trip.selectedServiceClass.current(), Collections.singleton(method)));
        finish(method);
    }
}
