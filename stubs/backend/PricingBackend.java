// Stand-in for the app backend server's pricing (region products and route estimates), kept in memory.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;

import cl.ApiClient;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import model.Money;
import model.PickupTimestamp;

import ui.EstimateApi;

import vh.Estimate;

import zd.Product;
import zd.RouteRequest;

/**
 * Stand-in for the backend's pricing: the products the region offers, each with the hours of the
 * day it can be ordered in, and route estimates priced by the distance; for the order summary,
 * the products open now as service classes (each with one partner tariff taking cash, cards and
 * the wallet) priced for the route they were offered for.
 */
public class PricingBackend implements ApiClient, EstimateApi, vg.TariffApi, ui.LoaderSource {

    /**
     * A product and the hours (from inclusive, to exclusive, 0-24 in the device's zone) it can
     * be ordered in.
     */
    static final class Offer {
        final Product product;
        final int fromHour;
        final int toHour;

        Offer(Product product, int fromHour, int toHour) {
            this.product = product;
            this.fromHour = fromHour;
            this.toHour = toHour;
        }

        boolean openAt(int hour) {
            return fromHour <= toHour ? hour >= fromHour && hour < toHour : hour >= fromHour || hour < toHour;
        }
    }

    private final List<Offer> offers = new ArrayList<>();

    /**
     * The backend's clock.
     */
    public LongSupplier clock = System::currentTimeMillis;

    public synchronized void addProduct(Product product, int fromHour, int toHour) {
        offers.add(new Offer(product, fromHour, toHour));
    }

    private int hourNow() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(clock.getAsLong());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public synchronized Observable<Map<Product, Boolean>> pricing() {
        int hour = hourNow();
        Map<Product, Boolean> products = new LinkedHashMap<>();
        for (Offer offer : offers) {
            products.put(offer.product, offer.openAt(hour));
        }
        return Observable.just(products);
    }

    /**
     * The first product open now, priced at its price per started kilometre of the route's
     * straight legs; empty with fewer than two points or no product open.
     */
    @Override
    public synchronized Maybe<Estimate> estimate(RouteRequest request) {
        if (request.points.size() < 2) {
            return Maybe.empty();
        }
        int hour = hourNow();
        for (Offer offer : offers) {
            if (offer.openAt(hour) && offer.product.price != null && offer.product.price.amount != null) {
                double meters = 0;
                for (int i = 1; i < request.points.size(); i++) {
                    meters += distance(request.points.get(i - 1), request.points.get(i));
                }
                long kilometres = Math.max(1L, (long) Math.ceil(meters / 1000));
                Money price = new Money(offer.product.price.amount * kilometres, offer.product.price.currency);
                return Maybe.just(new Estimate(offer.product, price));
            }
        }
        return Maybe.empty();
    }

    /**
     * An estimate for each asked product that the region offers, open now and with a price: its
     * listed price.
     */
    @Override
    public synchronized io.reactivex.Single<List<Estimate>> estimates(List<Product> products) {
        int hour = hourNow();
        List<Estimate> estimates = new ArrayList<>();
        for (Product product : products) {
            for (Offer offer : offers) {
                if (offer.product.id.equals(product.id) && offer.openAt(hour) && offer.product.price != null) {
                    estimates.add(new Estimate(offer.product, offer.product.price));
                    break;
                }
            }
        }
        return io.reactivex.Single.just(estimates);
    }

    static double distance(PickupTimestamp a, PickupTimestamp b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * The route the service classes were last offered for.
     */
    private RouteRequest offeredRoute;

    /**
     * The tariff of each product, by its id, as offered.
     */
    private final Map<String, model.Tariff> tariffs = new LinkedHashMap<>();

    private synchronized model.Tariff tariffOf(Product product) {
        return tariffs.computeIfAbsent(product.id, id -> new model.Tariff(id,
                product.price != null ? java.util.Collections.singletonList(product.price) : java.util.Collections.emptyList()));
    }

    @Override
    public synchronized io.reactivex.Single<List<common.Pair<orderinfo.Location, List<config.PartnerTariff>>>> serviceClasses(RouteRequest route) {
        offeredRoute = route;
        int hour = hourNow();
        List<common.Pair<orderinfo.Location, List<config.PartnerTariff>>> classes = new ArrayList<>();
        long tariffId = 1;
        for (Offer offer : offers) {
            if (!offer.openAt(hour)) {
                continue;
            }
            Product product = offer.product;
            config.PartnerTariff partner = new config.PartnerTariff("partner-" + product.id, 1, tariffId++, tariffOf(product),
                    java.util.EnumSet.of(model.PaymentMethod.CASH, model.PaymentMethod.CREDIT_CARD, model.PaymentMethod.WALLET),
                    java.util.Collections.emptyList());
            classes.add(new common.Pair<>(new serviceclass.Location(product.id, product.name, new config.VehicleClass(product.name)),
                    java.util.Collections.singletonList(partner)));
        }
        return io.reactivex.Single.just(classes);
    }

    /**
     * Each asked class offered now, priced at its price per started kilometre of the offered
     * route's straight legs (at least one); none without an offered route of two points.
     */
    @Override
    public synchronized io.reactivex.Single<Map<orderinfo.Location, Money>> prices(List<orderinfo.Location> classes) {
        Map<orderinfo.Location, Money> prices = new LinkedHashMap<>();
        if (offeredRoute != null && offeredRoute.points.size() >= 2) {
            double meters = 0;
            for (int i = 1; i < offeredRoute.points.size(); i++) {
                meters += distance(offeredRoute.points.get(i - 1), offeredRoute.points.get(i));
            }
            long kilometres = Math.max(1L, (long) Math.ceil(meters / 1000));
            for (orderinfo.Location location : classes) {
                for (Offer offer : offers) {
                    Money price = offer.product.price;
                    if (offer.product.id.equals(location.id) && price != null && price.amount != null) {
                        prices.put(location, new Money(price.amount * kilometres, price.currency));
                        break;
                    }
                }
            }
        }
        return io.reactivex.Single.just(prices);
    }

    /**
     * The tariffs of the offered products: their partner takes cards.
     */
    @Override
    public synchronized List<model.Tariff> cardTariffs() {
        return new ArrayList<>(tariffs.values());
    }
}
