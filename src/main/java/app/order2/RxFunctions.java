/*
 * Packs many small Rx callbacks and two view binders into one class. The int passed to the
 * constructor picks which branch of apply and of both test methods runs, and each public constant
 * fixes one such int in hexadecimal. A kind with no case in a given method takes that method's
 * default branch, so which constant works with which interface depends on the switches, not on the
 * declared type. bind and transform ignore kind. An instance holds no state but kind, so one
 * constant can be shared by every caller.
 */
package app.order2;

import orderview.OrderViewContract;

import pickupvalue.PickupValueKind;

import common.GeoUtils;
import common.ListPair;
import app.util.ListUtils;
import common.Pair;
import util.TagChecker;

import cg.TradeInput;

import common.MapPair;

import ek.AddressInput;
import ek.AddressScreen;

import events.Action;

import ff.TimerTick;

import app.map.ItemModel;
import app.map.ItemScreen;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import java.util.Optional;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import imageitem.ImageItem;

import ol.StateRules;

import binding.Applier;
import binding.BaseHolder;
import binding.Transformer;
import binding.ViewHolder;

import itemchange.ItemCheck;

import qk.OptionModel;

import sg.EtaResult;
import sg.Order;

import app.region.RegionInfoContainer;

import vf.DriversEtaResult;

import vh.EtaResponse;
import api.RegionInfoResponse;
import domain.OrderStatus;

import xa.ValueMappers;

import core.PickupRequest;

import errors.ErrorConstants;

import zd.OrderId;
import model.PickupTimestamp;

import trade.screens.TradeScreenState;

// Shared implementation of several small callbacks; kind selects the one an instance performs.
public final class RxFunctions implements Predicate, BiFunction, io.reactivex.functions.BiPredicate, Applier, Transformer {
    public static final RxFunctions ORDER_ACTIVE = new RxFunctions(0x0);
    public static final RxFunctions MAPS_COMBINE = new RxFunctions(0x1);
    public static final RxFunctions BOTH_ACCEPTED_NOT_FAILED = new RxFunctions(0x2);
    public static final RxFunctions REQUESTS_ON_TICK = new RxFunctions(0x3);
    public static final RxFunctions OPTIONAL_PRESENT = new RxFunctions(0x4);
    public static final RxFunctions ORDER_UNLESS_TRUE = new RxFunctions(0x5);
    public static final RxFunctions EITHER_TRUE = new RxFunctions(0x6);
    public static final RxFunctions ORDER_ID_WITH_TEXT = new RxFunctions(0x7);
    public static final RxFunctions MIN_LONG = new RxFunctions(0x8);
    public static final RxFunctions REQUEST_ACCEPTED = new RxFunctions(0x9);
    public static final RxFunctions ETA_STATE_MAPPER = new RxFunctions(0xa);
    public static final RxFunctions PICKUP_FOCUS_CHANGED = new RxFunctions(0xb);
    public static final RxFunctions NEGATED_ACCEPTED_NOT_FAILED = new RxFunctions(0xc);
    public static final RxFunctions TRANSFERRING_STATE = new RxFunctions(0xd);
    public static final RxFunctions NOT_WORKING_STATE = new RxFunctions(0xe);
    public static final RxFunctions TRADE_SCREEN_STATE = new RxFunctions(0xf);
    public static final RxFunctions IS_TRUE = new RxFunctions(0x10);
    public static final RxFunctions NOT_CHECKED = new RxFunctions(0x11);
    public static final RxFunctions LIST_FALLBACK = new RxFunctions(0x12);
    public static final RxFunctions DISTANCE_UNDER_500 = new RxFunctions(0x13);
    public static final RxFunctions LIST_PAIR = new RxFunctions(0x14);
    public static final RxFunctions LIST_EQUALS = new RxFunctions(0x15);
    public static final RxFunctions DISTANCE_UNDER_35 = new RxFunctions(0x16);
    public static final RxFunctions IMAGE_SHOWN = new RxFunctions(0x17);
    public static final RxFunctions SAME_OPTION_KEY = new RxFunctions(0x18);
    public static final RxFunctions SAME_OPTION_KEY_SECONDARY = new RxFunctions(0x19);
    public static final RxFunctions ERROR_IS_KNOWN = new RxFunctions(0x1a);
    public static final RxFunctions NOT_TRUE = new RxFunctions(0x1b);
    public static final RxFunctions NOT_TRUE_ALT = new RxFunctions(0x1c);
    public static final RxFunctions ERROR_IS_KNOWN_SECONDARY = new RxFunctions(0x1d);
    /**
     * Set at construction and compared against the case labels in apply and in both test methods.
     */
    public final int kind;

    public RxFunctions(final int kind) {
        this.kind = kind;
    }

    @Override
    public void bind(final Object value, final ViewHolder target) {
        // Copies the address entry's value into the presenter's value field. The casts require an
        // AddressInput.Entry and an AddressScreen.View.
        AddressInput.Entry address = (AddressInput.Entry) value;
        AddressScreen.View presenter = (AddressScreen.View) target;
        // reading the static field makes sure the input class is initialised
        Pattern pattern = AddressInput.INPUT_PATTERN;
        presenter.valueField().setValue(address.value);
    }

    @Override
    public Object apply(final Object value, final Object other) {
        // Kinds with no case here, such as LIST_PAIR (0x14), take the default branch and pair the
        // two lists as a ListPair.
        switch (this.kind) {
            default: {
                List addresses = (List) value;
                List requests = (List) other;
                return new ListPair(addresses, requests);
            }
            case 1: {
                Map map = (Map) value;
                Map deliveryMap = (Map) other;
                return new MapPair<>(map, deliveryMap);
            }
            // BOTH_ACCEPTED_NOT_FAILED is true only when the first flag is true and the second is
            // false. For example, (true, false) gives true and (true, true) gives false.
            case 2: {
                Boolean flag1 = (Boolean) value;
                Boolean flag2 = (Boolean) other;
                boolean result = false;
                if (flag1 && !flag2) {
                    result = true;
                }
                return result;
            }
            // REQUESTS_ON_TICK uses the tick only as a trigger. The result is the request list
            // passed as the second argument.
            case 3: {
                TimerTick timer = (TimerTick) value;
                List requests = (List) other;
                return requests;
            }
            case 5: {
                Optional order = (Optional) value;
                Boolean condition = (Boolean) other;
                Optional result = Optional.empty();
                // For ORDER_UNLESS_TRUE the order passes through only when the condition is false. For
                // example, (order, true) gives an empty Optional.
                if (!condition) {
                    result = order;
                }
                return result;
            }
            case 6: {
                Boolean flag1 = (Boolean) value;
                Boolean flag2 = (Boolean) other;
                return flag1 || flag2;
            }
            case 7: {
                OrderId orderId = (OrderId) value;
                String text = (String) other;
                return new Pair<>(orderId, text);
            }
            // MIN_LONG unboxes both values, so neither may be null. For example, (300, 120) gives
            // 120.
            case 8: {
                Long value1 = (Long) value;
                Long value2 = (Long) other;
                return Math.min(value1, value2);
            }
            // ETA_STATE_MAPPER checks the state set in this order. A working state gives PROGRESS.
            // An OK state gives TIME with the response's eta, or EMPTY when the pair's first
            // element or its eta is null. Either failed state, or a missing tariffs-OK state,
            // gives EMPTY. Anything else gives PROGRESS.
            case 10: {
                Pair groupState = (Pair) value;
                Set<String> states = (Set<String>) other;
                OrderViewContract.EtaKind state = OrderViewContract.EtaKind.PROGRESS;
                OrderViewContract.EtaKind idle = OrderViewContract.EtaKind.EMPTY;

                // The pair's first element is cast to DriversEtaResult, so it must be that type or
                // null.
                EtaResult etaResult = (DriversEtaResult) groupState.first;
                if (states.contains("STATE_ETA_WITH_DRIVERS_WORKING")) {
                    return new OrderViewContract.EtaState(state);
                }
                if (states.contains("STATE_ETA_WITH_DRIVERS_OK")) {
                    if (etaResult == null) {
                        return new OrderViewContract.EtaState(idle);
                    }
                    Long time = ((EtaResponse) etaResult.response).eta;
                    if (time == null) {
                        return new OrderViewContract.EtaState(idle);
                    }
                    return new OrderViewContract.EtaState(OrderViewContract.EtaKind.TIME, time);
                }
                // For example, a set holding only STATE_CHECK_AVAILABLE_TARIFFS_OK reaches the
                // else branch and gives PROGRESS, while an empty set gives EMPTY.
                if (TagChecker.containsAny(states, new String[]{"STATE_ETA_WITH_DRIVERS_FAILED", "STATE_ETA_WITH_DRIVERS_FAILED_NO_DRIVERS_FOR_INSTANT_ORDER"}) || !states.contains("STATE_CHECK_AVAILABLE_TARIFFS_OK")) {
                    return new OrderViewContract.EtaState(idle);
                } else {
                    return new OrderViewContract.EtaState(state);
                }
            }
            case 12: {
                Boolean flag1 = (Boolean) value;
                Boolean flag2 = (Boolean) other;
                boolean result = false;
                // For NEGATED_ACCEPTED_NOT_FAILED the result is false only for (true, false), which
                // is the negation of case 2.
                if (!flag1 || flag2) {
                    result = true;
                }
                return result;
            }
            // TRADE_SCREEN_STATE copies selection, origin and destination, plus the response's
            // region, only when the input is ready and region info is present. Otherwise every
            // Optional is empty and the region is null.
            case 15: {
                TradeInput data = (TradeInput) value;
                RegionInfoContainer regionInfo = (RegionInfoContainer) other;
                if (data.isReady() && regionInfo.regionInfoResponse != null) {
                    RegionInfoResponse response = regionInfo.regionInfoResponse;
                        return new TradeScreenState(data.selection, data.origin, data.destination, response.details.region);
                }
                return new TradeScreenState(Optional.empty(), Optional.empty(), Optional.empty(), null);
            }
            // LIST_FALLBACK turns a present value into a list with ValueMappers.TO_LIST. An empty
            // Optional yields the given fallback list unchanged.
            case 18: {
                Optional optional = (Optional) value;
                List fallback = (List) other;
                return (List) optional.map(ValueMappers.TO_LIST).orElse(fallback);
            }
        }
    }

    @Override
    public void transform(final Object value, final BaseHolder view) {
        // Sets the item's text and icon on the presenter. Like bind, this ignores kind.
        ItemModel.Entry item = (ItemModel.Entry) value;
        ItemScreen.View presenter = (ItemScreen.View) view;
        presenter.textField().setValue(item.text);
        presenter.iconField().setValue(item.icon);
    }

    @Override
    public boolean test(final Object value, final Object other) {
        switch (this.kind) {
            // SAME_OPTION_KEY, SAME_OPTION_KEY_SECONDARY and any other kind with no case here land
            // in this branch, which matches two option entries whose key fields compare equal with
            // ==.
            default: {
                OptionModel.Entry left = (OptionModel.Entry) value;
                OptionModel.Entry right = (OptionModel.Entry) other;
                boolean matches = false;
                if (left.key == right.key) {
                    matches = true;
                }
                return matches;
            }
            // DISTANCE_UNDER_500 is true when GeoUtils.distance between the two timestamps is
            // strictly below 500, so a distance of exactly 500 fails.
            case 19: {
                PickupTimestamp first = (PickupTimestamp) value;
                PickupTimestamp second = (PickupTimestamp) other;
                float distance = GeoUtils.distance(first, second);
                return distance < 500.0f;
            }
            // LIST_EQUALS leaves the comparison to ListUtils.sameContents.
            case 21: {
                List left = (List) value;
                List right = (List) other;
                return ListUtils.sameContents(left, right);
            }
            // DISTANCE_UNDER_35 uses the same measure as case 19 with the tighter limit of 35. For
            // example, 40 passes case 19 but fails here.
            case 22: {
                PickupTimestamp first = (PickupTimestamp) value;
                PickupTimestamp second = (PickupTimestamp) other;
                float distance = GeoUtils.distance(first, second);
                return distance < 35.0f;
            }
        }
    }

    @Override
    public boolean test(final Object value) {
        switch (this.kind) {
            // ERROR_IS_KNOWN (0x1a) and ERROR_IS_KNOWN_SECONDARY (0x1d) reach this default branch.
            // It matches only the ABORTED and CANCELLED constants, by identity, not by type or
            // message.
            default: {
                Throwable error = (Throwable) value;
                boolean knownError = false;
                if (error == ErrorConstants.ABORTED || error == ErrorConstants.CANCELLED) {
                    knownError = true;
                }
                return knownError;
            }
            case 0: {
                Order order = (Order) value;
                return order.isActive();
            }
            case 4: {
                Optional order = (Optional) value;
                return order.isPresent();
            }
            // REQUEST_ACCEPTED leaves the status decision to StateRules.accepts.
            case 9: {
                PickupRequest request = (PickupRequest) value;
                OrderStatus state = request.status();
                return StateRules.accepts(state);
            }
            case 11: {
                Action action = (Action) value;
                PickupValueKind.Type actionType = (PickupValueKind.Type) action.type;
                return actionType == PickupValueKind.Type.PICKUP_FOCUS_CHANGED;
            }
            // TRANSFERRING_STATE is true only for the TRANSFERRING status.
            case 13: {
                PickupRequest request = (PickupRequest) value;
                OrderStatus state = request.status();
                return state == OrderStatus.TRANSFERRING;
            }
            // NOT_WORKING_STATE is true whenever the set lacks the working ETA state, and an empty
            // set counts as true.
            case 14: {
                Set<String> errorCodes = (Set) value;
                return !errorCodes.contains("STATE_ETA_WITH_DRIVERS_WORKING");
            }
            // IS_TRUE unboxes the value, so it must not be null.
            case 16: {
                return (Boolean) value;
            }
            case 17: {
                ItemCheck itemCheck = (ItemCheck) value;
                return !itemCheck.checked;
            }
            case 23: {
                ImageItem.ViewState viewState = (ImageItem.ViewState) value;
                return !viewState.hidden;
            }
            // NOT_TRUE and NOT_TRUE_ALT (case 28) give the same negation, and the value must not
            // be null.
            case 27: {
                return !(Boolean) value;
            }
            case 28: {
                return !(Boolean) value;
            }
        }
    }
}
