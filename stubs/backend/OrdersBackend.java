// Stand-in for the app's backend (a server that can't be had here): orders, kept in memory.
package backend;

import api.OrdersApi;

import app.domain.Category;
import app.domain.DeliverySlot;
import app.order.LookupQuery;
import app.model.PlacedOrder;
import app.payment.BillingInfo;
import app.settings.OrderSettings;

import core.PickupRequest;

import domain.OrderStatus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.Address;
import model.GeoPoint;
import model.PickupOption;
import model.PickupOptionsResponse;
import model.PickupTimestamp;

/**
 * Stand-in for the backend's order service: it keeps each order it is asked to create, picked up
 * at the point it was given, with the route, class, price, payment and pickup time it was placed
 * for, and moves an order on through its statuses when told to (as the
 * server does while a driver takes the order) or cancels the orders going to a destination,
 * telling the app of every new or changed order.
 */
public final class OrdersBackend implements OrdersApi {
    /**
     * The statuses an order goes through, in order.
     */
    private static final OrderStatus[] COURSE = {
            OrderStatus.CREATED, OrderStatus.ACCEPTED, OrderStatus.ARRIVING, OrderStatus.TRANSFERRING, OrderStatus.COMPLETED
    };

    public final List<PickupRequest> orders = new ArrayList<>();

    /**
     * The server's setting for the most points of a route, the pickup included.
     */
    public int maxPoints = 5;
    /**
     * The server's answer to each order it is asked to create comes when this completes: at once,
     * unless a test holds it back to be a slow server.
     */
    public Completable answer = Completable.complete();
    /**
     * The zone whose wall-clock times the pickup times asked for are: the device's, unless a test
     * sets another.
     */
    public ZoneId zone = ZoneId.systemDefault();
    private final PublishSubject<PickupRequest> changes = PublishSubject.create();
    private long lastId;

    @Override
    public Single<PlacedOrder> createOrder(DeliverySlot slot, BillingInfo billing, GeoPoint pickup) {
        return answer.andThen(Single.fromCallable(() -> {
            PickupRequest order;
            synchronized (this) {
                order = new PickupRequest(++lastId, OrderStatus.CREATED);
                order.createdTime = System.currentTimeMillis();
                if (pickup != null) {
                    order.pickupTimestamp = new PickupTimestamp(pickup.position.latitude, pickup.position.longitude, 0f, order.createdTime);
                }
                take(order, slot, billing);
                orders.add(order);
            }
            changes.onNext(order);
            return new PlacedOrder(order.id());
        }));
    }

    /**
     * Records on the order what it was placed for: the pickup time of an order for later, the
     * route (its last stop the destination), the service class at its price, the payment methods
     * and the cards that may pay.
     */
    private static void take(PickupRequest order, DeliverySlot slot, BillingInfo billing) {
        order.scheduled = slot.scheduledTime > 0;
        order.scheduledTime = slot.scheduledTime;
        if (!slot.stops.isEmpty()) {
            order.stops = new ArrayList<>(slot.stops);
            order.destination = slot.stops.get(slot.stops.size() - 1).address;
        }
        if (slot.serviceClass != null) {
            order.category = new Category(slot.serviceClass.title);
        }
        order.estimatedCost = slot.price;
        order.fare = slot.price;
        order.methods = new ArrayList<>(billing.methods);
        order.cards = new ArrayList<>(billing.cards);
    }

    @Override
    public Single<OrderSettings> orderSettings() {
        return Single.fromCallable(() -> {
            OrderSettings settings = new OrderSettings();
            settings.maxPoints = maxPoints;
            return settings;
        });
    }

    /**
     * The pickup times at the wall-clock time asked for ({@code yyyy-MM-dd'T'HH:mm:ss.SSS}) in the
     * backend's zone: none where the clocks skip that time, two where they go back over it, else
     * one. They are times only: the id of the point stays the app's to know.
     */
    @Override
    public Single<PickupOptionsResponse> findPickupOptions(LookupQuery query) {
        return Single.fromCallable(() -> {
            LocalDateTime time = LocalDateTime.parse(query.time, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
            List<PickupOption> options = new ArrayList<>();
            for (ZoneOffset offset : zone.getRules().getValidOffsets(time)) {
                options.add(new PickupOption(time.toInstant(offset).toEpochMilli(), null));
            }
            return new PickupOptionsResponse(options);
        });
    }

    /**
     * Moves the order on to its next status; a completed or canceled order stays as it is.
     */
    public PickupRequest advance(Long id) {
        PickupRequest next;
        synchronized (this) {
            PickupRequest order = find(id);
            int step = java.util.Arrays.asList(COURSE).indexOf(order.status());
            if (step < 0 || step == COURSE.length - 1) {
                return order;
            }
            next = order.withStatus(COURSE[step + 1]);
            orders.set(orders.indexOf(order), next);
        }
        changes.onNext(next);
        return next;
    }

    /**
     * Cancels every order going to the destination that has not come to an end yet, telling the
     * app of each; answers how many were cancelled.
     */
    public int cancel(Address destination) {
        List<PickupRequest> cancelled;
        synchronized (this) {
            cancelled = cancelGoingTo(orders, destination);
        }
        for (PickupRequest order : cancelled) {
            changes.onNext(order);
        }
        return cancelled.size();
    }

    /**
     * Replaces, in the list, each order going to the destination that has not come to an end yet
     * by its cancelled self; answers the cancelled orders.
     */
    static List<PickupRequest> cancelGoingTo(List<PickupRequest> list, Address destination) {
        List<PickupRequest> cancelled = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PickupRequest order = list.get(i);
            if (Objects.equals(order.getDestination(), destination) && !order.isComplete()) {
                PickupRequest next = order.withStatus(OrderStatus.CANCELED);
                list.set(i, next);
                cancelled.add(next);
            }
        }
        return cancelled;
    }

    public synchronized PickupRequest find(Long id) {
        for (PickupRequest order : orders) {
            if (order.id().equals(id)) {
                return order;
            }
        }
        throw new IllegalArgumentException("No order " + id);
    }

    /**
     * Every order the backend creates, moves on or cancels, as the app is told of it.
     */
    public Observable<PickupRequest> changes() {
        return changes;
    }
}
