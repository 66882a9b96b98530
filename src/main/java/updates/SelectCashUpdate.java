package updates;

import java.util.Collections;
import java.util.function.Consumer;

import app.delivery.OrderDetailsPresenter;

import mappers.ServiceClassSelectionUpdate;

import model.PaymentMethod;

import trip.TripViewModel;

/**
 * Chooses cash as the order's payment, for the service class the summary has chosen.
 */
public class SelectCashUpdate implements Consumer<TripViewModel> {
    public final OrderDetailsPresenter presenter;

    public SelectCashUpdate(OrderDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TripViewModel trip) {
        // Builds a selection for the service class the trip has chosen now, with a one-element set
        // holding only cash, and applies it to the same trip.
        new ServiceClassSelectionUpdate(trip, trip.selectedServiceClass.current(),
                Collections.singleton(PaymentMethod.CASH)).accept(trip);
    }
}
