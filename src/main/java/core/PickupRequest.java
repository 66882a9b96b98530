package core;

import java.util.Collections;
import java.util.List;

import api.Charge;
import api.Discount;
import api.OrderDetails;
import api.OrderInfo;
import api.OrderStep;
import api.ServiceClass;

import app.domain.Category;
import app.entities.Assignment;
import app.model.PaymentMethod;

import data.Itinerary;

import domain.OrderStatus;

import model.Address;
import model.Money;
import model.PaymentResult;
import model.PickupTimestamp;
import model.Place;
import model.Stop;

import trip.Settings;

/**
 * An order as the app state holds it: its id and its status. Two requests are equal when their
 * ids are, whatever their status, so a set of tracked orders finds an order again after its
 * status changed. The app state keeps one object per order and updates it as the order changes.
 */
public final class PickupRequest implements app.payment.selection.PaymentSelection, yh.ActiveOrder {
    /**
     * Equality and hash rest on the id alone, so it must not be null and never changes.
     */
    private final Long id;
    /**
     * The status is left out of equality, so changing it keeps the request where a set or map
     * already holds it.
     */
    private OrderStatus status;

    public PickupRequest(Long id, OrderStatus status) {
        this.id = id;
        this.status = status;
    }

    /**
     * Whether the order was booked for a later pickup time.
     */
    public boolean scheduled;
    public long scheduledTime;
    public long createdTime;

    /**
     * When the driver arrived at the pickup, or null before that.
     */
    public Long arrivedTime;
    public Category category;

    /**
     * The fare the tariff gives for the trip.
     */
    public Money fare;
    public Money finalCost;
    public Money estimatedCost;

    /**
     * The route: the pickup first, then the stops on the way and the destination.
     */
    public List<Stop> stops = Collections.emptyList();
    public String destinationId;

    /**
     * The driver who took the order, or null before one did.
     */
    public Assignment assignment;

    /**
     * The progress of the route while the trip goes on, or null before.
     */
    public Itinerary itinerary;
    public PickupTimestamp pickupTimestamp;
    public Place fromPlace;
    public Address destination;
    public String contactPhone;

    /**
     * Whether the passenger rated the trip.
     */
    public boolean reviewed;
    public long price;
    public ServiceClass serviceClass;
    public OrderInfo info = new OrderInfo();
    public OrderDetails orderDetails;
    public Long pickupMinutes;
    public Long dropoffMinutes;
    public double perMinuteRate;
    public Discount discount;
    public Settings settings;
    public PaymentMethod paymentMethod;
    public long pickUpCodeValidTill;

    /**
     * The seconds left until each step, as the backend last told them.
     */
    public final java.util.Map<OrderStep, Long> stepTimes = new java.util.EnumMap<>(OrderStep.class);
    public PaymentResult payment;
    public Money paidAmount;

    public Itinerary getItinerary() {
        return itinerary;
    }

    public PickupTimestamp getPickupTimestamp() {
        return pickupTimestamp;
    }

    public Place getFromPlace() {
        return fromPlace;
    }

    public Address getDestination() {
        return destination;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public long getPrice() {
        return price;
    }

    public ServiceClass getServiceClass() {
        return serviceClass;
    }

    public OrderInfo getInfo() {
        return info;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public Long getPickupMinutes() {
        return pickupMinutes;
    }

    public Long getDropoffMinutes() {
        return dropoffMinutes;
    }

    public double getPerMinuteRate() {
        return perMinuteRate;
    }

    public Discount getDiscount() {
        return discount;
    }

    /**
     * The coupon chosen for the order, or null.
     */
    public app.model.CouponInfo coupon;

    /**
     * What the order screen last handed on with the order.
     */
    public Object payload;

    public app.model.CouponInfo getCoupon() {
        return coupon;
    }

    @Override
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public long getPickUpCodeValidTill() {
        return pickUpCodeValidTill;
    }

    /**
     * The time left until the step, or null when the backend gave none; withDelay is not used
     * yet.
     */
    public Charge getCharge(OrderStep step, boolean withDelay) {
        Long seconds = stepTimes.get(step);
        // A new Charge is built on each call; a step the map lacks gives null rather than zero.
        return seconds == null ? null : new Charge(seconds);
    }

    /**
     * The payment made for the order, or null before one.
     */
    public PaymentResult getPayment() {
        return payment;
    }

    /**
     * The trip's own SOS numbers.
     */
    public List<String> sosContacts = Collections.emptyList();

    /**
     * The cards that may pay for the trip.
     */
    public List<model.CardInfo> cards = Collections.emptyList();

    /**
     * The ways the trip may be paid.
     */
    public List<model.PaymentMethod> methods = Collections.emptyList();

    public List<String> getSosContacts() {
        return sosContacts;
    }

    public List<model.CardInfo> getCards() {
        return cards;
    }

    public List<model.PaymentMethod> getMethods() {
        return methods;
    }

    public Money getPaidAmount() {
        return paidAmount;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public long getScheduledTime() {
        return scheduledTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public Long getArrivedTime() {
        return arrivedTime;
    }

    public Category getCategory() {
        return category;
    }

    public Money getFare() {
        return fare;
    }

    /**
     * The cost after the trip, or null before it is known.
     */
    public Money getFinalCost() {
        return finalCost;
    }

    public Money getEstimatedCost() {
        return estimatedCost;
    }

    public List<Stop> getStops() {
        return stops;
    }

    public Stop getPickup() {
        // The pickup is always the first stop; an empty route has none.
        return stops.isEmpty() ? null : stops.get(0);
    }

    public String getDestinationId() {
        return destinationId;
    }

    public Long id() {
        return id;
    }

    /**
     * Whether the order has come to an end: completed, canceled or dismissed.
     */
    public boolean isComplete() {
        return common.OrderStatusChecks.isFinal(status);
    }

    public OrderStatus status() {
        return status;
    }

    @Override
    public OrderStatus getStatus() {
        return status;
    }

    public Long getId() {
        return id;
    }

    /**
     * The order's number as the passenger knows it: its id.
     */
    public String getNumber() {
        return String.valueOf(id);
    }

    /**
     * The two ends of the order's route: the pickup and the destination.
     */
    public zd.TripInfo getRoute() {
        return new zd.TripInfo(getPickup(), destination);
    }

    /**
     * Takes the status and details of the changed order, as the backend tells of it anew, so that
     * whoever holds this object sees the change.
     */
    public void update(PickupRequest changed) {
        // The status changes first, then everything else but the id, so holders of this object see
        // the new order without a new object.
        status = changed.status;
        takeDetails(changed);
    }

    /**
     * A copy of the order, details and all, under the given status.
     */
    public PickupRequest withStatus(OrderStatus status) {
        // The copy has its own step-time map, but every other reference field points at the same
        // objects as this request.
        PickupRequest copy = new PickupRequest(id, status);
        copy.takeDetails(this);
        return copy;
    }

    /**
     * Copies every field but the id and the status. A field added to the class must also be added
     * here, or update and withStatus drop it.
     */
    private void takeDetails(PickupRequest other) {
        scheduled = other.scheduled;
        scheduledTime = other.scheduledTime;
        createdTime = other.createdTime;
        arrivedTime = other.arrivedTime;
        category = other.category;
        fare = other.fare;
        finalCost = other.finalCost;
        estimatedCost = other.estimatedCost;
        stops = other.stops;
        destinationId = other.destinationId;
        assignment = other.assignment;
        itinerary = other.itinerary;
        pickupTimestamp = other.pickupTimestamp;
        fromPlace = other.fromPlace;
        destination = other.destination;
        contactPhone = other.contactPhone;
        reviewed = other.reviewed;
        price = other.price;
        serviceClass = other.serviceClass;
        info = other.info;
        orderDetails = other.orderDetails;
        pickupMinutes = other.pickupMinutes;
        dropoffMinutes = other.dropoffMinutes;
        perMinuteRate = other.perMinuteRate;
        discount = other.discount;
        settings = other.settings;
        paymentMethod = other.paymentMethod;
        pickUpCodeValidTill = other.pickUpCodeValidTill;
        // Copying from itself would clear the map and then copy back from the now-empty map,
        // losing every step time; update(this) keeps them this way.
        if (other != this) {
            stepTimes.clear();
            stepTimes.putAll(other.stepTimes);
        }
        payment = other.payment;
        paidAmount = other.paidAmount;
        coupon = other.coupon;
        payload = other.payload;
        sosContacts = other.sosContacts;
        cards = other.cards;
        methods = other.methods;
    }

    @Override
    public boolean equals(Object other) {
        // Status is ignored, and a null or non-request argument gives false.
        return other instanceof PickupRequest && id.equals(((PickupRequest) other).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: requests with the same id hash alike.
        return id.hashCode();
    }
    @Override
    public boolean isFuture() {
        // Checked against the clock on every call, so the same request stops being future once its
        // time has passed; an unscheduled one never is.
        return scheduled && scheduledTime > System.currentTimeMillis();
    }

    @Override
    public String getDate() {
        // Uses the default locale and time zone at call time; it formats scheduledTime even for an
        // unscheduled order.
        return java.text.DateFormat.getDateInstance().format(new java.util.Date(scheduledTime));
    }

    @Override
    public String getTime() {
        // Short style keeps hours and minutes, no seconds.
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date(scheduledTime));
    }
}
