/*
 * Builds the fares screen for one service class. It walks the partner tariffs once, gathering the
 * payment methods they take and making one company per partner with a fare for each tariff price.
 * It then looks up the class's current price among the trip's estimates. One money formatter
 * formats every amount, and the results go into the fare sheet the presenter shows.
 */
package layers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import app.delivery.FaresPresenter;
import app.delivery.ServiceClassState;
import app.fares.FareSheet;
import app.map.layers.MapLayerModule;

import config.PartnerTariff;

import format.MoneyFormatter;

import model.Money;
import model.PaymentMethod;
import model.PriceEstimate;
import model.Tariff;
import model.Waypoint;

import trip.TripViewModel;

/**
 * Makes the fares sheet of a service class for the trip: the class, the payment methods its
 * partners take, its price for the route and each partner's tariff prices.
 */
public final class EstimateLayerSupplier implements Supplier<Object> {
    public final MapLayerModule module;
    public final orderinfo.Location serviceClass;
    public final List<PartnerTariff> tariffs;
    public final TripViewModel trip;
    public final PriceEstimate priceEstimate;
    public final Waypoint pickup;

    public EstimateLayerSupplier(MapLayerModule module, orderinfo.Location serviceClass, List<PartnerTariff> tariffs,
            TripViewModel trip, PriceEstimate priceEstimate, Waypoint pickup) {
        this.module = module;
        this.serviceClass = serviceClass;
        this.tariffs = tariffs;
        this.trip = trip;
        this.priceEstimate = priceEstimate;
        this.pickup = pickup;
    }

    @Override
    public Object get() {
        MoneyFormatter formatter = new MoneyFormatter();
        // A linked set drops methods that several partners share and keeps them in the order they
        // first appear.
        Set<PaymentMethod> methods = new LinkedHashSet<>();
        List<FareSheet.Company> companies = new ArrayList<>();
        for (PartnerTariff partner : tariffs) {
            methods.addAll(partner.paymentMethods);
            List<FareSheet.Fare> fares = new ArrayList<>();
            Tariff tariff = partner.tariff;
            // A partner without a tariff or prices still gets a company, with an empty fare list.
            if (tariff != null && tariff.prices != null) {
                for (Money price : tariff.prices) {
                    fares.add(new FareSheet.Fare(tariff.id, null, formatter.format(price), null));
                }
            }
            companies.add(new FareSheet.Company(partner.partnerId, fares));
        }
        // With no current estimate for the class, or an estimate without a price, the cost stays
        // null.
        ServiceClassState state = trip.estimates.updates.getValue().get(serviceClass);
        String cost = state != null && state.price != null ? formatter.format(state.price) : null;
        String vehicle = serviceClass.vehicleClass != null ? serviceClass.vehicleClass.name : null;
        StringBuilder payments = new StringBuilder();
        for (PaymentMethod method : methods) {
            // Lower-cased enum names are joined with commas, so two methods named A and B give "a,
            // b"; with no methods the text is empty.
            payments.append(payments.length() > 0 ? ", " : "").append(method.name().toLowerCase(java.util.Locale.ROOT));
        }
        return new FaresPresenter(module.context, new FareSheet(null, serviceClass.title, vehicle,
                payments.toString(), null, cost, companies));
    }
}
