/*
 * Applies a chosen service class (or none) and a set of payment methods to the trip view model
 * given to accept. It stores both, then rebuilds the available tariffs from the class tariffs that
 * OrderUtils reports for that model.
 */
package mappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import config.PartnerTariff;

import model.PaymentMethod;
import model.Tariff;

import orderutil.OrderUtils;

import trip.TripViewModel;

/**
 * Chooses a service class (or none) and the payment methods for the order: the available
 * tariffs become those of the class's partners that take one of the methods.
 */
public class ServiceClassSelectionUpdate implements Consumer<TripViewModel> {
    public final TripViewModel trip;
    public final Optional<? extends orderinfo.Location> serviceClass;
    public final Set<PaymentMethod> methods;

    public ServiceClassSelectionUpdate(TripViewModel trip, Optional<? extends orderinfo.Location> serviceClass, Set<PaymentMethod> methods) {
        this.trip = trip;
        this.serviceClass = serviceClass;
        this.methods = methods;
    }

    @Override
    public void accept(TripViewModel target) {
        target.selectedServiceClass.set(serviceClass.map(orderinfo.Location.class::cast));
        // Copying into a LinkedHashSet keeps the caller's iteration order, and later changes to
        // the caller's set do not reach the stored one.
        target.paymentMethodsValue.set(Collections.unmodifiableSet(new LinkedHashSet<>(methods)));
        List<Tariff> tariffs = new ArrayList<>();
        for (PartnerTariff partner : OrderUtils.classTariffs(target)) {
            // A partner counts if it takes at least one chosen method, and its tariff is added
            // only once. With partners A{card}→T1, B{cash, card}→T1 and C{cash}→T2, and methods
            // {card}, the list is [T1].
            if (!Collections.disjoint(partner.paymentMethods, methods) && !tariffs.contains(partner.tariff)) {
                tariffs.add(partner.tariff);
            }
        }
        // The list keeps the order in which each tariff first appears in classTariffs.
        target.availableTariffs.tariffs.set(tariffs);
    }
}
