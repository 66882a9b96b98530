/*
 * Every event here passes its Kind and payload straight to Event, so the screen tells them apart
 * by type alone and casts the payload itself. OrderInfo is the one payload class defined here,
 * built once by a long positional constructor and never changed afterwards.
 */
package events;

import java.util.List;

import api.Point;
import api.ServiceClass;
import api.Waypoint;

import domain.OrderStatus;

import model.Money;
import model.PickupTimestamp;
import model.Place;
import model.Stop;
import model.Surcharge;

import trip.Settings;

/**
 * What the order info presenter tells its screen: the order's information ({@link OrderInfo}),
 * its cost and paid status, which of cancel, delete and report are allowed (Boolean), whether
 * back shows as a cross, whether a cancellation is in progress, and to confirm a deletion.
 */
public class OrderEvent extends Event {

    /**
     * Used as Event.type; a receiver's switch needs a branch for each constant added here.
     */
    public enum Kind {
        SHOW_ORDER_INFO,
        SHOW_COST,
        SHOW_PAID_STATUS,
        ALLOW_CANCEL_ORDER,
        ALLOW_DELETE_ORDER,
        ALLOW_REPORT_PROBLEM,
        SHOW_BACK_AS_CROSS,
        SHOW_PROGRESS,
        SHOW_REMOVE_ORDER_CONFIRMATION
    }

    /**
     * The payload is untyped, so nothing checks that it matches the kind; a mismatch shows only
     * when the receiver casts it.
     */
    public OrderEvent(Kind kind, Object payload) {
        super(kind, payload);
    }

    /**
     * The order's information as the screen shows it; absent parts are null.
     */
    public static final class OrderInfo {
        public final PickupTimestamp pickupMoment;
        public final Stop location;
        /**
         * Primitive flags and numbers such as this, price and pickUpCodeValidTill cannot be absent
         * and hold a value in every OrderInfo.
         */
        public final boolean reviewed;
        public final boolean canModify;
        public final OrderStatus status;
        public final long price;
        public final ServiceClass serviceClass;
        public final Place from;
        public final Money subsidy;
        public final Long pickupMinutes;
        public final Long dropoffMinutes;
        public final Surcharge surcharge;
        public final Money driverTip;
        public final Money processingFee;
        /**
         * Kept as the reference passed in; final fixes only the field, so later changes to that
         * list show in this OrderInfo.
         */
        public final List<Waypoint> waypoints;
        public final double perMinuteRate;
        public final Money minimumCost;
        public final Settings settings;
        public final String paymentType;
        public final String cardNumber;
        public final long pickUpCodeValidTill;
        public final Long timeRemaining;
        public final Point cancellationZone;

        /**
         * Arguments are matched by position alone, and neighbours share types, such as
         * pickupMinutes and dropoffMinutes (Long), driverTip and processingFee (Money), and
         * paymentType and cardNumber (String). Swapping such a pair still compiles, so callers
         * must follow this order exactly.
         */
        public OrderInfo(PickupTimestamp pickupMoment, Stop location, boolean reviewed, boolean canModify, OrderStatus status,
                long price, ServiceClass serviceClass, Place from, Money subsidy, Long pickupMinutes, Long dropoffMinutes,
                Surcharge surcharge, Money driverTip, Money processingFee, List<Waypoint> waypoints, double perMinuteRate,
                Money minimumCost, Settings settings, String paymentType, String cardNumber, long pickUpCodeValidTill,
                Long timeRemaining, Point cancellationZone) {
            this.pickupMoment = pickupMoment;
            this.location = location;
            this.reviewed = reviewed;
            this.canModify = canModify;
            this.status = status;
            this.price = price;
            this.serviceClass = serviceClass;
            this.from = from;
            this.subsidy = subsidy;
            this.pickupMinutes = pickupMinutes;
            this.dropoffMinutes = dropoffMinutes;
            this.surcharge = surcharge;
            this.driverTip = driverTip;
            this.processingFee = processingFee;
            this.waypoints = waypoints;
            this.perMinuteRate = perMinuteRate;
            this.minimumCost = minimumCost;
            this.settings = settings;
            this.paymentType = paymentType;
            this.cardNumber = cardNumber;
            this.pickUpCodeValidTill = pickUpCodeValidTill;
            this.timeRemaining = timeRemaining;
            this.cancellationZone = cancellationZone;
        }
    }
}
