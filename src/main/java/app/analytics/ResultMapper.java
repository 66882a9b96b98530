/*
 * Bundles thirty small RxJava mapping functions behind one Function type. Each shared instance
 * stores a kind code, and apply switches on it to cast the input and call the matching private
 * helper. The helpers unwrap API responses into Maybe or Single values, pick fields out of state
 * objects, wrap or unwrap Optionals, or return fixed results such as an immediately completing
 * Completable. Kinds 2 and 26 share one helper, as do 7 and 8. Any kind not listed, 29 or above,
 * falls through to the pickup-pair helper. The static block creates one instance per kind.
 */
package app.analytics;

import android.app.Activity;

import app.api.DeleteCardResult;
import app.api.Order;
import app.api.OrderResponse;
import app.api.Route;
import app.api.RoutesResponse;
import app.cars.CarFunctions;
import app.collections.Lists;
import app.collections.ValuePair;
import app.common.SharedFunctions;
import app.config.ConfigStore;
import app.data.Tuple;
import app.events.EventSource;
import app.lifecycle.ActivityTracker;
import app.model.RoutePoint;
import app.navigation.NavigationCommand;
import app.network.DestinationResponse;
import app.network.FeeListResponse;
import app.network.FeeResponse;
import app.network.PageResponse;
import app.places.Hotspot;
import app.places.PlaceType;
import app.session.SessionState;
import app.trip.TripState;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Optional;
import java.util.function.Supplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResultMapper implements Function {
    public static final ResultMapper TO_EVENTS;
    public static final ResultMapper FROM_SUPPLIER;
    public static final ResultMapper COMPLETE_ON_RESULT;
    public static final ResultMapper TO_ORDER;
    public static final ResultMapper TO_ROUTE_POINTS;
    public static final ResultMapper TO_EXIT_COMMAND;
    public static final ResultMapper TO_CURRENT_ACTIVITY;
    public static final ResultMapper UNWRAP_ACTIVITY;
    public static final ResultMapper REQUIRE_ACTIVITY;
    public static final ResultMapper WITH_FALLBACK;
    public static final ResultMapper UNWRAP_BOOLEAN;
    public static final ResultMapper EMPTY_ON_ERROR;
    public static final ResultMapper WRAP_CONFIG_ENTRY;
    public static final ResultMapper TO_FEES;
    public static final ResultMapper TO_FEE_LIST;
    public static final ResultMapper TO_DESTINATION_OR_DEFAULT;
    public static final ResultMapper EMPTY_ON_STATUS;
    public static final ResultMapper WRAP_PAGE;
    public static final ResultMapper TO_DELETE_CARD_RESULT;
    public static final ResultMapper TO_SESSION_ID;
    public static final ResultMapper TO_PAGE_ITEMS;
    public static final ResultMapper IS_EMPTY;
    public static final ResultMapper TO_FIRST_HOTSPOT_POINT;
    public static final ResultMapper TO_DESTINATION;
    public static final ResultMapper MAP_CARS;
    public static final ResultMapper TO_LABEL;
    public static final ResultMapper COMPLETE;
    public static final ResultMapper TO_DESTINATION_TYPE;
    public static final ResultMapper HAS_FIRST;
    public static final ResultMapper TO_PICKUP_PAIR;
    /**
     * Selects the branch in apply; set once in the constructor.
     */
    public final int kind;
    
    @Override
    public final Object apply(final Object o) {
        // Each cast assumes the stream feeds the type its case expects; any other type throws
        // ClassCastException before the helper runs.
        switch (kind) {
            case 0:
                return toEvents((EventSource) o);

            case 1:
                return fromSupplier((Supplier) o);

            case 2:
                return completeIgnoring(o);

            case 3:
                return toOrder((OrderResponse) o);

            case 4:
                return toRoutePoints((RoutesResponse) o);

            case 5:
                return toExitCommand(o);

            case 6:
                return toCurrentActivity((ActivityTracker) o);

            case 7:
                return unwrapActivity((Optional) o);

            case 8:
                return unwrapActivity((Optional) o);

            case 9:
                return withFallback((Single) o);

            case 10:
                return unwrapBoolean((Optional) o);

            case 11:
                return emptyOnError((Throwable) o);

            case 12:
                return wrapEntry((ConfigStore.Entry) o);

            case 13:
                return toFees((FeeResponse) o);

            case 14:
                return toFeeList((FeeListResponse) o);

            case 15:
                return toDestinationOrDefault((TripState) o);

            case 16:
                return emptyOptional(o);

            case 17:
                return wrapPage((PageResponse) o);

            case 18:
                // The cast is unchecked; element types are only checked when the loop reads each
                // result.
                return toDeleteCardResult((List<DeleteCardResult>) o);

            case 19:
                return toSessionId((SessionState) o);

            case 20:
                return toPageItems((PageResponse) o);

            case 21:
                return isEmpty((Collection) o);

            case 22:
                return toFirstHotspotPoint((Collection) o);

            case 23:
                return toDestination((DestinationResponse) o);

            case 24:
                return mapCars((List) o);

            case 25:
                return toLabel((Tuple) o);

            case 26:
                return completeIgnoring(o);

            case 27:
                return toDestinationType(o);

            case 28:
                return hasFirst((ValuePair) o);

            default:
                return toPickupPair((Tuple) o);
        }
    }
    
    public ResultMapper(final int kind0) {
        this.kind = kind0;
    }
    
    private static Object toEvents(final EventSource source) {
        return source.events();
    }
    
    private static io.reactivex.CompletableSource fromSupplier(final Supplier supplier) {
        // The supplied object must itself be a CompletableSource, or the cast fails.
        return (io.reactivex.CompletableSource) supplier.get();
    }
    
    /**
     * The input is ignored and the result completes at once, which turns a value-emitting step
     * into a plain completion.
     */
    private static Completable completeIgnoring(final Object ignored) {
        return Completable.complete();
    }
    
    private static Maybe toOrder(final OrderResponse response) {
        Order order = response.order;
        // A null order becomes an empty Maybe rather than an error, so downstream sees completion
        // without a value.
        return order != null ? RxJavaPlugins.onAssembly(new MaybeJust<>(order)) : Maybe.empty();
    }
    
    private static Single toRoutePoints(final RoutesResponse response) {
        Single result;
        if (response.routes != null) {
            // Each Route becomes one RoutePoint in the same order; the list is sized to the route
            // count up front.
            ArrayList list = new ArrayList<>(response.routes.size());
            for (Route route : response.routes) {
                list.add(new RoutePoint(route));
            }
            result = RxJavaPlugins.onAssembly(new SingleJust<>(list));
        } else {
            // Only a null routes list fails the Single; an empty, non-null list still succeeds
            // with an empty result.
            result = Single.error(new RuntimeException("Routes has not been found."));
        }
        return result;
    }
    
    private static NavigationCommand toExitCommand(final Object ignored) {
        return new NavigationCommand(NavigationCommand.Type.EXIT);
    }
    
    private static Optional toCurrentActivity(final ActivityTracker tracker) {
        // A null current activity becomes Optional.empty() here.
        return Optional.ofNullable(tracker.currentActivity);
    }
    
    private static Activity unwrapActivity(final Optional activityOpt) {
        // get throws NoSuchElementException on an empty Optional, so kinds 7 and 8 fail the stream
        // when no activity is present.
        return (Activity) activityOpt.get();
    }
    
    // Errors of the chain fall back to an empty Optional.
    private static Object withFallback(final Single single) {
        // onErrorReturn sits last, so it catches failures from the incoming Single, from the
        // flatMap and from the map alike.
        return single.flatMap(SharedFunctions.SOURCE_MAPPER).map(EventMapper.OptionalOfAny).onErrorReturn(EMPTY_ON_ERROR);
    }
    
    private static Boolean unwrapBoolean(final Optional it) {
        // Like unwrapActivity, this throws when the Optional is empty; a non-Boolean value fails
        // the cast.
        return (Boolean) it.get();
    }

    private static Optional emptyOnError(final Throwable it) {
        return Optional.empty();
    }
    
    private static Optional wrapEntry(final ConfigStore.Entry entry) {
        return Optional.of(entry);
    }
    
    private static Maybe toFees(final FeeResponse response) {
        List fees = response.fees;
        // Same null-to-empty rule as toOrder: a null fee list completes empty instead of emitting.
        return fees != null ? RxJavaPlugins.onAssembly(new MaybeJust<>(fees)) : Maybe.empty();
    }
    
    private static Maybe toFeeList(final FeeListResponse response) {
        List fees = response.fees;
        // Same rule as toFees, applied to the list response type.
        return fees != null ? RxJavaPlugins.onAssembly(new MaybeJust<>(fees)) : Maybe.empty();
    }
    
    private static RoutePoint toDestinationOrDefault(final TripState state) {
        final RoutePoint destination = state.destination;
        // RoutePoint.DEFAULT is returned when the trip has no destination, so this never returns
        // null.
        return (destination == null) ? RoutePoint.DEFAULT : destination;
    }
    
    private static Optional emptyOptional(final Object ignored) {
        return Optional.empty();
    }
    
    private static Optional wrapPage(final PageResponse page) {
        return Optional.of(page);
    }
    
    private static DeleteCardResult toDeleteCardResult(final List<DeleteCardResult> results) {
        // Scans in list order and stops at the first decisive entry. Ordinal 0 returns ERROR,
        // ordinal 2 returns CARD_HAS_ACTIVE_PAYMENTS, ordinal 1 is skipped, and any other ordinal
        // throws. Example: ordinals [1, 2, 0] return CARD_HAS_ACTIVE_PAYMENTS, because 2 is seen
        // first. An empty list, or one holding only ordinal 1, reaches the final return of OK.
        for (final DeleteCardResult result : results) {
            switch (result.ordinal()) {
                case 0: {
                    return DeleteCardResult.ERROR;
                }
                case 1: {
                    continue;
                }
                case 2: {
                    return DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS;
                }
                default: {
                    throw new IllegalArgumentException("Unknown type of DeleteCardResult");
                }
            }
        }
        return DeleteCardResult.OK;
    }
    
    private static Object toSessionId(final SessionState state) {
        // A null session throws NullPointerException here instead of emitting.
        return state.session.id;
    }
    
    private static List toPageItems(final PageResponse page) {
        final List<PageResponse.Item> items = page.items;
        // A missing item list becomes a new empty list, so callers can iterate without a null
        // check.
        return (items == null) ? new ArrayList<>() : items;
    }
    
    private static boolean isEmpty(final Collection col) {
        return col.isEmpty();
    }
    
    private static Object toFirstHotspotPoint(final Collection hotspots) {
        // Only the first element in the collection's iteration order is used; an empty collection
        // throws NoSuchElementException from next.
        return ((Hotspot) hotspots.iterator().next()).point;
    }
    
    private static Object toDestination(final DestinationResponse destinationResponse) {
        return destinationResponse.destination;
    }
    
    private static Object mapCars(final List list) {
        return Lists.map(list, CarFunctions.CAR_MAPPER);
    }
    
    private static String toLabel(final Tuple tuple) {
        // Unchecked cast: a non-String value in tuple.value throws ClassCastException.
        return (String) tuple.value;
    }
    
    private static PlaceType toDestinationType(final Object ignored) {
        return PlaceType.DESTINATION;
    }
    
    private static boolean hasFirst(final ValuePair pair) {
        // True whenever the first slot is non-null; the second slot is not checked.
        return pair.first != null;
    }
    
    private static ValuePair toPickupPair(final Tuple tuple) {
        // Tags the tuple's string with PlaceType.PICKUP in a new pair; a non-String value fails
        // the cast.
        return new ValuePair<>((String) tuple.value, PlaceType.PICKUP);
    }

    static {
        // Each constructor argument must match its case in apply; changing a number here or a case
        // there changes which helper a named instance runs.
        TO_EVENTS = new ResultMapper(0);
        FROM_SUPPLIER = new ResultMapper(1);
        COMPLETE_ON_RESULT = new ResultMapper(2);
        TO_ORDER = new ResultMapper(3);
        TO_ROUTE_POINTS = new ResultMapper(4);
        TO_EXIT_COMMAND = new ResultMapper(5);
        TO_CURRENT_ACTIVITY = new ResultMapper(6);
        UNWRAP_ACTIVITY = new ResultMapper(7);
        REQUIRE_ACTIVITY = new ResultMapper(8);
        WITH_FALLBACK = new ResultMapper(9);
        UNWRAP_BOOLEAN = new ResultMapper(10);
        EMPTY_ON_ERROR = new ResultMapper(11);
        WRAP_CONFIG_ENTRY = new ResultMapper(12);
        TO_FEES = new ResultMapper(13);
        TO_FEE_LIST = new ResultMapper(14);
        TO_DESTINATION_OR_DEFAULT = new ResultMapper(15);
        EMPTY_ON_STATUS = new ResultMapper(16);
        WRAP_PAGE = new ResultMapper(17);
        TO_DELETE_CARD_RESULT = new ResultMapper(18);
        TO_SESSION_ID = new ResultMapper(19);
        TO_PAGE_ITEMS = new ResultMapper(20);
        IS_EMPTY = new ResultMapper(21);
        TO_FIRST_HOTSPOT_POINT = new ResultMapper(22);
        TO_DESTINATION = new ResultMapper(23);
        MAP_CARS = new ResultMapper(24);
        TO_LABEL = new ResultMapper(25);
        COMPLETE = new ResultMapper(26);
        TO_DESTINATION_TYPE = new ResultMapper(27);
        HAS_FIRST = new ResultMapper(28);
        TO_PICKUP_PAIR = new ResultMapper(29);
    }
}
