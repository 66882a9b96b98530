/*
 * Shared RxJava Function whose instances each pick one mapping by mode; the constants name them
 * and apply() switches on the mode. Most modes cast the input and read or test one value, several
 * ignore the input and return a fixed result, and two wrap an optional selection in a Maybe. Modes
 * without a case, including 21, fall to the default branch, which reads a vehicle's enabled flag.
 */
package app.destination.presenter;

import app.navigation.Navigation;

import com.lanviren.core.log.Logger;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Optional;

import java.util.Collection;
import java.util.List;

import app.util.ListUtils;
import common.Pair;

import ee.Range;

import eb.Renderable;

import search.SearchStrategy;

import pi.PointType;

import app.repository.ValueExtractor;

import qc.AppLogs;

import nl.ErrorLogs;

import sg.TripHolder;

import vh.ConfigState;
import vh.Listing;

import xa.CardMappers;

import core.PickupRequest;

import yk.Wrapper;

import zd.TripInfo;
import zd.Vehicle;

import app.delivery.AddressListPresenter;
import app.delivery.PointsState;
import app.delivery.WaypointPresenter;

import availability.ServiceAvailability;

public final class DestinationResultMapper implements Function {

    public static final DestinationResultMapper ACTION_TO_DESTINATION = new DestinationResultMapper(0);
    public static final DestinationResultMapper STRING_TO_PAIR = new DestinationResultMapper(1);
    /**
     * Kinds 2, 11 and 12 run the same test: true for a collection with at least one element; a
     * non-collection input throws ClassCastException.
     */
    public static final DestinationResultMapper NON_EMPTY_LIST = new DestinationResultMapper(2);
    public static final DestinationResultMapper PICKUP_REQUEST_CAST = new DestinationResultMapper(3);
    public static final DestinationResultMapper SELECTED_STOP = new DestinationResultMapper(4);
    public static final DestinationResultMapper POINTS_VALUE = new DestinationResultMapper(5);
    public static final DestinationResultMapper SELECTED_ADDRESS = new DestinationResultMapper(6);
    public static final DestinationResultMapper MARK_LOADED = new DestinationResultMapper(7);
    public static final DestinationResultMapper COMPLETE = new DestinationResultMapper(8);
    public static final DestinationResultMapper CONFIG_VALUE = new DestinationResultMapper(9);
    public static final DestinationResultMapper TO_RANGE_PAIR = new DestinationResultMapper(10);
    public static final DestinationResultMapper NON_EMPTY_VALUES = new DestinationResultMapper(11);
    public static final DestinationResultMapper NON_EMPTY_ITEMS = new DestinationResultMapper(12);
    public static final DestinationResultMapper CARDS_FROM_LIST = new DestinationResultMapper(13);
    public static final DestinationResultMapper CODES_FROM_LIST = new DestinationResultMapper(14);
    public static final DestinationResultMapper CODES_FROM_LIST_ALT = new DestinationResultMapper(15);
    public static final DestinationResultMapper PARSE_DATE = new DestinationResultMapper(16);
    public static final DestinationResultMapper UNWRAP_RENDERABLE = new DestinationResultMapper(17);
    public static final DestinationResultMapper UNWRAP_VALUE = new DestinationResultMapper(18);
    public static final DestinationResultMapper EXIT_ACTION = new DestinationResultMapper(19);
    public static final DestinationResultMapper IS_SERVICE_AVAILABLE = new DestinationResultMapper(20);
    /**
     * Kind 21 has no case of its own and is handled by the default branch.
     */
    public static final DestinationResultMapper EXTRACT_ENABLED = new DestinationResultMapper(21);
    /** The balance as the amount to show (kind 22). */
    public static final DestinationResultMapper TO_AMOUNT_INFO = new DestinationResultMapper(22);
    /** Whether an Optional holds a value (kind 23). */
    public static final DestinationResultMapper IS_SET = new DestinationResultMapper(23);
    /** Whether a collection has elements (kind 11). */
    public static final DestinationResultMapper NOT_EMPTY = NON_EMPTY_VALUES;
    /** Maps the cached search items (kind 13). */
    public static final DestinationResultMapper FROM_CACHE = CARDS_FROM_LIST;
    /** Maps the local store's search items (kind 14). */
    public static final DestinationResultMapper FROM_LOCAL = CODES_FROM_LIST;
    /** Maps the items the server found by code (kind 15). */
    public static final DestinationResultMapper FROM_CODE = CODES_FROM_LIST_ALT;

    /**
     * Selects the branch in apply(); a value with no case behaves like kind 21.
     */
    public final int mode;

    public DestinationResultMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object value) {
        switch (mode) {
            case 0:
                // The input is ignored, so any action becomes a destination selection.
                return PointType.DESTINATION;
            case 1:
                // Pairs the text with DESTINATION, e.g. "abc" gives ("abc", DESTINATION).
                return new Pair<>((String) value, PointType.DESTINATION);
            case 2:
                return !((Collection) value).isEmpty();
            case 3:
                // A cast only; an input of another type throws ClassCastException.
                return (PickupRequest) value;
            case 4:
                // An empty Maybe when nothing is selected, otherwise a Maybe of the selected point
                // passed through the RxJava assembly hook; kind 6 does the same for a selected
                // address.
                return ((WaypointPresenter) value).selectedPoint == null
                        ? Maybe.empty() : RxJavaPlugins.onAssembly(new MaybeJust<>(
                        ((WaypointPresenter) value).selectedPoint));
            case 5:
                return ((PointsState) value).points;
            case 6:
                return ((AddressListPresenter) value).selectedAddress == null
                        ? Maybe.empty() : RxJavaPlugins.onAssembly(new MaybeJust<>(
                        ((AddressListPresenter) value).selectedAddress));
            case 7:
                ((Listing) value).loaded = true;
                return value;
            case 8:
                // Ignores the input and completes at once.
                return io.reactivex.Completable.complete();
            case 9:
                return ((ConfigState) value).value;
            case 10:
                TripInfo trip = ((TripHolder) value).trip;
                // The trip's origin and destination become the two ends of the range.
                return new Range<>(trip.origin, trip.destination);
            case 11:
                return !((Collection<?>) value).isEmpty();
            case 12:
                return !((Collection) value).isEmpty();
            case 13: {
                // Reading the field initializes its class.
                List<?> strategy = SearchStrategy.EMPTY_RESULTS;
                // Each of kinds 13 to 15 maps every list element with its own mapper; only the
                // mapper differs.
                return ListUtils.transform(
                        (List) value, CardMappers.CARD_FILTER);
            }
            case 14: {
                // Reading the field initializes its class.
                List<?> strategy = SearchStrategy.EMPTY_RESULTS;
                return ListUtils.transform(
                        (List) value, ValueExtractor.IDENTITY);
            }
            case 15: {
                // Reading the field initializes its class.
                List<?> strategy = SearchStrategy.EMPTY_RESULTS;
                return ListUtils.transform(
                        (List) value, CardMappers.CARD_CODE);
            }
            // Parses "first/second" into a range, adding 2000 to a two-digit second number, so
            // "7/25" and "7/2025" give 7 to 2025. A missing part or a non-number gives an empty
            // Optional.
            case 16: {
                Range range = null;
                // An empty Optional gives a null string and so an empty result.
                String string = (String) ((Optional) value).orElse(null);
                // Reading the field initializes its class.
                Logger logger = AppLogs.LOGGER;
                if (string != null) {
                    // Parts after the second are ignored, so "7/25/1" gives 7 to 2025. A lone "7"
                    // has no second part and gives empty; "/" splits into no parts and also gives
                    // empty.
                    String[] parts = string.split("/");
                    try {
                        Integer first = parts.length > 0 ? Integer.parseInt(parts[0]) : null;
                        Integer second = parts.length > 1 ? Integer.parseInt(parts[1]) : null;
                        // Any second number below 100 gets 2000 added, negatives included: "3/-5"
                        // gives 3 to 1995, while "3/100" stays 3 to 100.
                        if (second != null && second < 100) {
                            second += 2000;
                        }
                        if (first != null && second != null) {
                            range = new Range<>(first, second);
                        }
                    } catch (NumberFormatException e) {
                        // an unparsable value yields an empty result
                    }
                }
                return Optional.ofNullable(range);
            }
            case 17:
                // Optional.get() throws NoSuchElementException on an empty Optional, so this kind
                // needs a present value.
                return (Renderable) ((Optional) value).get();
            case 18:
                return ((Wrapper.Value) value).value;
            case 19:
                // Ignores the input; any value becomes an exit navigation.
                return new Navigation(Navigation.Kind.EXIT);
            case 20: {
                // Compared by identity; any other availability value gives false.
                return value == ServiceAvailability.AVAILABLE
                        || value == ServiceAvailability.AVAILABLE_ONLY_THIRD_PARTY;
            }
            case 22:
                return (app.billing.AmountInfo) value;
            case 23:
                return ((Optional) value).isPresent();
            default: {
                // Mode 21 and any mode without a case land here; a non-Vehicle input throws
                // ClassCastException.
                Vehicle vehicle = (Vehicle) value;
                // Reading the field initializes its class.
                Logger logger = ErrorLogs.LOGGER;
                return vehicle.enabled;
            }
        }
    }
}
