package ui;

import java.util.List;
import java.util.Map;

import common.Pair;

import config.PartnerTariff;

import io.reactivex.Single;

import model.Money;

import zd.RouteRequest;

/**
 * The backend's offer for a route: the service classes it can send, each with its partners'
 * tariffs, and the price of each offered class for the route it was offered for.
 */
public interface LoaderSource {
    /**
     * The service classes offered for the route's points.
     */
    Single<List<Pair<orderinfo.Location, List<PartnerTariff>>>> serviceClasses(RouteRequest route);

    /**
     * The price of each asked class for the route it was offered for; a class the backend did not
     * offer is left out.
     */
    Single<Map<orderinfo.Location, Money>> prices(List<orderinfo.Location> classes);

    /**
     * The tariffs whose partners take card payments: the user's saved cards can pay with them.
     */
    List<model.Tariff> cardTariffs();
}
