/*
 * Supplies ready-made RxJava Function instances that reshape values inside reactive chains:
 * unwrapping response fields, wrapping values in Optional, Maybe, Single, Observable or
 * Completable, and building route and details states. Each public constant is a ValueMapper built
 * with its own index, and apply switches on that index, so one class serves every mapping. The
 * instances hold no mutable state and can be shared freely. Indexes from 29 up all reach the last
 * branch.
 */
package app.analytics;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import booking.BookingInfo;
import common.GeoUtils;
import common.Pair;
import model.DataRecord;
import display.DetailsState;
import events.AccountEvent;
import io.reactivex.functions.Function;
import app.util.ListUtils;
import json.JsonObject;
import app.repository.ValueExtractor;
import ff.Signal;
import route.RouteData;
import route.RouteState;
import sets.SetUtils;
import snapshots.OrderSnapshot;
import state.StateStore;
import util.TimestampUtils;
import core.PickupRequest;

import proto.DetailsUpdate;
import proto.Order;
import proto.Route;
import proto.ServiceMessage;
import proto.StatusMessage;

import model.Details;
import model.LookupResponse;
import model.LookupResult;
import model.NearbyPlaceResponse;
import model.PickupOption;
import model.PickupOptionsResponse;
import domain.PlaceDetails;
import model.PlaceDetailsResponse;
import model.PlaceIdHolder;
import model.QueryResponse;
import model.QueryResult;
import model.Selection;
import model.Stop;

public final class ValueMapper implements Function {
    public static final ValueMapper listOrEmpty = new ValueMapper(0);
    public static final ValueMapper maybeOfNullable = new ValueMapper(1);
    public static final ValueMapper maybeOfNullableHolder = new ValueMapper(2);
    public static final ValueMapper placeIdOf = new ValueMapper(3);
    public static final ValueMapper lambdaDetails = new ValueMapper(4);
    public static final ValueMapper stringOf = new ValueMapper(5);
    public static final ValueMapper optionalOfPlace = new ValueMapper(6);
    public static final ValueMapper placeSingle = new ValueMapper(7);
    public static final ValueMapper toStringOf = new ValueMapper(8);
    public static final ValueMapper logoutEvent = new ValueMapper(9);
    public static final ValueMapper placeDetailsSingle = new ValueMapper(10);
    public static final ValueMapper optionalOfField = new ValueMapper(11);
    public static final ValueMapper geocodingError = new ValueMapper(12);
    public static final ValueMapper unwrapOptional = new ValueMapper(13);
    public static final ValueMapper wrapActionItem = new ValueMapper(14);
    public static final ValueMapper trueOptional = new ValueMapper(15);
    public static final ValueMapper optionalOfPlaceAgain = new ValueMapper(16);
    public static final ValueMapper mapDetailsNullable = new ValueMapper(17);
    public static final ValueMapper optionalOfList = new ValueMapper(18);
    public static final ValueMapper mapItemList = new ValueMapper(19);
    public static final ValueMapper optionalOfSelf = new ValueMapper(20);
    public static final ValueMapper optionalNullableCast = new ValueMapper(21);
    public static final ValueMapper mapObservableResult = new ValueMapper(22);
    public static final ValueMapper castToInterface = new ValueMapper(23);
    public static final ValueMapper emptyCollection = new ValueMapper(24);
    public static final ValueMapper emptyListFromSet = new ValueMapper(25);
    public static final ValueMapper mapSetFunction = new ValueMapper(26);
    public static final ValueMapper castRadarItem = new ValueMapper(27);
    public static final ValueMapper castMaybeItem = new ValueMapper(28);
    public static final ValueMapper castServiceItem = new ValueMapper(29);
    /**
     * Fixed at construction; selects the branch in apply.
     */
    public final int index;

    public ValueMapper(int index) {
        this.index = index;
    }

    /**
     * The input must have the type its branch casts to, otherwise apply throws ClassCastException.
     */
    @Override
    public final Object apply(final Object input) {
        switch (index) {
            case 0: { // listOrEmpty
                // Emits each list element in order. fromIterable does not accept a null list.
                return io.reactivex.Observable.fromIterable((List<Object>) input);
            }
            case 1: { // maybeOfNullable
                final LookupResponse item = (LookupResponse) input;
                final LookupResult result = item.result;
                // A present result becomes a single-value Maybe (the assembly-hooked form of
                // Maybe.just); a null result gives an empty Maybe, so downstream sees completion
                // with no value.
                if (result != null) {
                    return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.maybe.MaybeJust<>(result));
                }
                return io.reactivex.Maybe.empty();
            }
            case 2: { // maybeOfNullableHolder
                final QueryResponse item = (QueryResponse) input;
                final QueryResult result = item.result;
                if (result != null) {
                    return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.maybe.MaybeJust<>(result));
                }
                return io.reactivex.Maybe.empty();
            }
            case 3: { // placeIdOf
                return ((PlaceIdHolder) input).placeId;
            }
            case 4: { // lambdaDetails
                // The input is ignored; the mapping always yields an already-completed
                // Completable.
                return io.reactivex.Completable.complete();
            }
            case 5: { // stringOf
                // An empty Optional stays empty; otherwise its content is passed through
                // ValueExtractor.EXTRACT.
                return ((Optional) input).map(ValueExtractor.EXTRACT);
            }
            case 6: { // optionalOfPlace
                // Optional.of throws NullPointerException on a null input.
                return Optional.of((PlaceDetails) input);
            }
            case 7: { // placeSingle
                final PlaceDetails place = ((NearbyPlaceResponse) input).details;
                // A missing place turns into an error Single rather than a null value, so the
                // chain fails with this message.
                if (place != null) {
                    return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.single.SingleJust<>(place));
                }
                return io.reactivex.Single.error(new RuntimeException(
                        "Nearby place details has not been found."));
            }
            case 8: { // toStringOf
                return ((JsonObject) input).toString();
            }
            case 9: { // logoutEvent
                return new AccountEvent(AccountEvent.Type.LOGOUT_ACCOUNT);
            }
            case 10: { // placeDetailsSingle
                final PlaceDetails place = ((PlaceDetailsResponse) input).details;
                if (place != null) {
                    return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.single.SingleJust<>(place));
                }
                return io.reactivex.Single.error(new RuntimeException(
                        "Place details has not been found."));
            }
            case 11: { // optionalOfField
                // A null data field gives an empty Optional.
                return Optional.ofNullable(((DataRecord) input).data);
            }
            case 12: { // geocodingError
                // The incoming throwable becomes the cause of a new Exception, which is emitted as
                // a failed Maybe.
                return io.reactivex.plugins.RxJavaPlugins.onAssembly(
                        new io.reactivex.internal.operators.maybe.MaybeError<>(
                                new Exception(
                                        "Error on geocoding on android platform.", (Throwable) input)));
            }
            case 13: { // unwrapOptional
                // Optional.get throws NoSuchElementException when the Optional is empty.
                return ((Optional) input).get();
            }
            case 14: { // wrapActionItem
                return Optional.of((StateStore.Entry) input);
            }
            case 15: { // trueOptional
                return Optional.of(true);
            }
            case 16: { // optionalOfPlaceAgain
                return Optional.of((PlaceDetails) input);
            }
            case 17: { // mapDetailsNullable
                final Details details = ((DetailsUpdate) input).details;
                // A null details field maps to the shared DetailsState.EMPTY instead of a new
                // state.
                return details == null ? DetailsState.EMPTY : new DetailsState(details);
            }
            case 18: { // optionalOfList
                // Both an empty Optional and a route whose stops list is null give an empty list.
                final Route input1 = (Route) ((Optional) input).orElse(null);
                final List<Object> lines;
                if (input1 != null) {
                    final List<Stop> stops = input1.stops;
                    if (stops != null) {
                        lines = new ArrayList<>(stops.size());
                        // One point per stop, in stop order. For example, three stops give a list
                        // of three points, and a stop with a null point adds null.
                        for (Stop stop : stops) {
                            lines.add(stop.point);
                        }
                    } else {
                        lines = null;
                    }
                } else {
                    lines = null;
                }
                return lines != null? lines : Collections.emptyList();
            }
            case 19: { // mapItemList
                final List<PickupOption> options = ((PickupOptionsResponse) input)
                        .options;
                // The Optional is always present; a null options list becomes an empty list.
                return Optional.of(options != null ? options : Collections.emptyList());
            }
            case 20: { // optionalOfSelf
                return Optional.of(input);
            }
            case 21: { // optionalNullableCast
                // A null booking gives an empty Optional instead of throwing.
                return Optional.ofNullable((BookingInfo) input);
            }
            case 22: { // mapObservableResult
                final Pair pair = (Pair) input;
                final RouteData routeData = (RouteData) pair.first;
                final io.reactivex.internal.operators.observable.ObservableJust observable;
                // Route data that fails the timestamp check gives RouteState.EMPTY, whatever the
                // order.
                if (!TimestampUtils.isValid(routeData)) {
                    observable = new io.reactivex.internal.operators.observable.ObservableJust<>(RouteState.EMPTY);
                } else {
                    final Order order = (Order) ((Optional) pair.second).orElse(null);
                    // Valid route data with no order also gives RouteState.EMPTY; only valid data
                    // together with an order builds a full RouteState from the route's points.
                    if (order != null) {
                        final RouteState state = new RouteState(GeoUtils.toPoints(routeData.points()), order);
                        return io.reactivex.plugins.RxJavaPlugins.onAssembly(
                                new io.reactivex.internal.operators.observable.ObservableJust<>(state));
                    }
                    observable = new io.reactivex.internal.operators.observable.ObservableJust<>(RouteState.EMPTY);
                }
                return io.reactivex.plugins.RxJavaPlugins.onAssembly(observable);
            }
            case 23: { // castToInterface
                // Only a cast; the value itself is returned unchanged.
                return (StatusMessage) input;
            }
            case 24: { // emptyCollection
                // The input is ignored and the shared Signal.INSTANCE is returned.
                return Signal.INSTANCE;
            }
            case 25: { // emptyListFromSet
                final List<Order.Item> o = ((OrderSnapshot) input)
                        .order.items;
                // A null item list is replaced by a new, mutable ArrayList on each call.
                return o != null ? o : new ArrayList<>();
            }
            case 26: { // mapSetFunction
                return ((OrderSnapshot) input).order;
            }
            case 27: { // castRadarItem
                // Passes the set and SetUtils.MAPPER to ListUtils.map.
                return ListUtils.map((Set) input,
                        SetUtils.MAPPER);
            }
            case 28: { // castMaybeItem
                // Uses only the second half of the pair; the first half is ignored.
                return (Selection) ((Pair) input).second;
            }
            default: { // castServiceItem
                // The request's payload must be a ServiceMessage; its service field is returned.
                return ((ServiceMessage) ((PickupRequest) input)
                        .payload).service;
            }
        }
    }
}
