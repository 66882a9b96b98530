/*
 * Holds shared stateless callbacks for Rx chains and view binding in one class. Each named
 * constant fixes a kind number; apply, test and bind switch on it, while create ignores it. A kind
 * not listed in a method falls into that method's default branch, which casts its arguments for
 * one particular case. Instances keep no state beyond kind, so the constants can be shared across
 * streams.
 */
package app.delivery;

import android.content.Context;

import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import events.Action;
import binding.StateBinder;
import binding.Updatable;
import checks.Checks;
import common.ListPair;
import app.util.ListUtils;
import common.Pair;
import util.TagChecker;
import common.Values;
import contact.ContactPresenter;
import contact.ContactView;
import errors.ErrorConstants;
import app.repository.ValueExtractor;
import factory.TriFunction;
import filters.ContainedPredicate;
import flags.FlagPresenter;
import lists.ListPresenter;
import mapview.MapAdapter;
import maps.MapContract;
import matching.Matchers;
import merchants.ItemCheck;
import model.DataRecord;
import app.payment.selection.PaymentSelection;
import profile.ProfileData;
import protocol.OrderDraft;
import stops.StopsView;
import app.stops.StopsViewModel;
import viewevents.HintEvent;
import pickupvalue.PickupValueKind;
import app.profile.ProfileEvent;
import viewmessages.WalletMessage;
import walletview.WalletViewModel;
import widgets.InputField;

// Shared stateless callbacks; each instance picks its behaviour by kind.
public final class RxFunctions implements BiFunction, Predicate, StateBinder, TriFunction {
    public static final RxFunctions MERCHANTS_STATE = new RxFunctions(0);
    public static final RxFunctions IS_TRUE = new RxFunctions(1);
    public static final RxFunctions OPTIONAL_WITH_FLAG = new RxFunctions(2);
    public static final RxFunctions RECORD_WITH_TEXT = new RxFunctions(3);
    public static final RxFunctions OPTIONAL_WITH_LIST = new RxFunctions(4);
    public static final RxFunctions IS_SELECT_HINT = new RxFunctions(5);
    public static final RxFunctions COLLECTION_WITH_SELECTION = new RxFunctions(6);
    public static final RxFunctions IS_FIRST_ZERO = new RxFunctions(7);
    public static final RxFunctions DESTINATION_ACTIONS = new RxFunctions(8);
    public static final RxFunctions DESTINATION_TEXT_ACTIONS = new RxFunctions(9);
    public static final RxFunctions PICKUP_ACTIONS = new RxFunctions(10);
    public static final RxFunctions COMBINE_PICKUP_STATE = new RxFunctions(11);
    public static final RxFunctions WAYPOINT_ACTIONS = new RxFunctions(12);
    public static final RxFunctions WAYPOINT_TEXT_ACTIONS = new RxFunctions(13);
    public static final RxFunctions NOT_REQUESTING_TIMESTAMPS = new RxFunctions(14);
    public static final RxFunctions DELETE_PROFILE_CONFIRMATION = new RxFunctions(15);
    public static final RxFunctions ORDER_PRICE_SETTER = new RxFunctions(16);
    public static final RxFunctions IS_ITEM_CHANGED = new RxFunctions(17);
    public static final RxFunctions EXCLUDE_MATCHING = new RxFunctions(18);
    public static final RxFunctions LIST_PAIR = new RxFunctions(19);
    public static final RxFunctions LIST_PAIR_SECONDARY = new RxFunctions(20);
    public static final RxFunctions IS_ROW_ENABLED = new RxFunctions(21);
    public static final RxFunctions STOPS_BINDER = new RxFunctions(22);
    public static final RxFunctions CONTACT_BINDER = new RxFunctions(23);
    public static final RxFunctions MAP_ADAPTER_FACTORY = new RxFunctions(24);
    public static final RxFunctions IS_ITEM_FLAGGED = new RxFunctions(25);
    public static final RxFunctions IS_FALSE = new RxFunctions(26);
    public static final RxFunctions IS_READY_STATE = new RxFunctions(27);
    public static final RxFunctions IS_ABORT_ERROR = new RxFunctions(28);
    public static final RxFunctions IS_ABORT_ERROR_SECONDARY = new RxFunctions(29);
    /**
     * Set at construction and never changed; it selects the branch in every switch below.
     */
    public final int kind;

    public RxFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object a0, Object a1, Object a2) {
        Context context = (Context) a0;
        MapContract.Manager manager = (MapContract.Manager) a1;
        MapContract.Listener listener = (MapContract.Listener) a2;
        int i = PassengerLauncherActivity.launchMode;
        Checks.requireArgument(context, "context");
        Checks.requireArgument(manager, "manager");
        Checks.requireArgument(listener, "listener");
        return new MapAdapter(context, manager, listener);
    }

    @Override
    public Object apply(Object a0, Object a1) {
        int kind = this.kind;
        ArrayList arrayList = null;
        switch (kind) {
            case 0: {
                Collection service = (Collection) a0;
                Collection list = (Collection) a1;
                // The flag tells whether the second collection has any element, so a1 must not be
                // null here.
                return new WalletMessage.MerchantsState(service, !list.isEmpty());
            }
            case 2: {
                Optional optional = (Optional) a0;
                Boolean b = (Boolean) a1;
                return new Pair<>(optional, b);
            }
            case 3: {
                DataRecord record = (DataRecord) a0;
                String string = (String) a1;
                return new Pair<>(record, string);
            }
            case 4: {
                Optional optional = (Optional) a0;
                List list = (List) a1;
                return new Pair<>(optional, list);
            }
            case 6: {
                Collection collection = (Collection) a0;
                PaymentSelection logic = (PaymentSelection) a1;
                return new Pair<>(collection, logic);
            }
            case 11: {
                Boolean longitude = (Boolean) a0;
                Boolean second = (Boolean) a1;
                // True only when both values are true; for example, (true, false) gives false. A
                // null Boolean fails on unboxing.
                return !longitude.booleanValue() || !second.booleanValue() ? false : true;
            }
            case 16: {
                OrderDraft draft = (OrderDraft) a0;
                // Writes the price into the draft itself and returns that same instance rather
                // than a copy.
                draft.price = (Double) a1;
                return draft;
            }
            case 18: {
                Collection service = (Collection) a0;
                Collection list = (Collection) a1;
                Matchers predicate = Matchers.SAME_ID;
                ValueExtractor extractor = ValueExtractor.GET_SESSION_ID;
                // A null first collection yields null, and an empty or absent second one (per
                // TagChecker.isEmpty) yields a plain copy of the first. Otherwise the copy drops
                // each element that ContainedPredicate matches, using Matchers.SAME_ID, against
                // the session ids taken from the second collection.
                if (service != null) {
                    arrayList = new ArrayList<>(service);
                    boolean empty = TagChecker.isEmpty(list);
                    if (!empty) {
                        List item = ListUtils.map(list, extractor);
                        // Removal works on the copy, so the input collection is left as it was.
                        arrayList.removeIf(new ContainedPredicate(item, predicate));
                    }
                }
                return arrayList;
            }
            case 19: {
                List list = (List) a0;
                List list1 = (List) a1;
                return new ListPair(list, list1);
            }
            // Behaves exactly like kind 19; the two constants differ only in name.
            case 20: {
                List list = (List) a0;
                List list1 = (List) a1;
                return new ListPair(list, list1);
            }
            default: {
                // Reached by kind 15 and by any other kind not listed above. An empty Optional
                // becomes a null payload, and the ProfileData argument is not read.
                ProfileData qualifier = (ProfileData) a0;
                Optional honorificSuffix = (Optional) a1;
                return new ProfileEvent(ProfileEvent.Type.CONFIRM_DELETE_PROFILE, honorificSuffix.orElse(null));
            }
        }
    }

    @Override
    public void bind(Object a0, Updatable presentationUpdatable0) {
            switch(this.kind) {
                case 22: {
                    StopsViewModel.State a1 = (StopsViewModel.State)a0;
                    StopsView.Updatable updatable1 = (StopsView.Updatable)presentationUpdatable0;
                    updatable1.title().setValue(a1.title);
                    updatable1.subtitle().setValue(a1.subtitle);
                    updatable1.setHighlighted(a1.highlighted);
                    return;
                }
                default: {
                    ContactPresenter.State a2 = (ContactPresenter.State)a0;
                    ContactView.Updatable updatable2 = (ContactView.Updatable)presentationUpdatable0;
                    Pattern vehicleClass = ContactPresenter.PATTERN;
                    updatable2.name().setValue(a2.info.getName());
                    updatable2.email().setValue(a2.info.getEmail());
                    // The email field shows the success status only for a verified contact,
                    // otherwise the normal one.
                    InputField.Status a3 = a2.verified ? InputField.Status.SUCCESS : InputField.Status.NORMAL;
                    updatable2.email().setStatus(a3);
                    updatable2.phone().setValue(Values.toText(a2.info.getPhone()));
                    return;
                }
            }
    }

    @Override
    public boolean test(Object a0) {
        PickupValueKind.Type kind = PickupValueKind.Type.DESTINATION_VALUE_CHANGED;
        PickupValueKind.Type kind1 = PickupValueKind.Type.DESTINATION_FOCUS_CHANGED;
        int n0 = this.kind;
        // Kinds 8 and 12 both test for a destination focus change, and kinds 9 and 13 for a
        // destination value change; type comparisons are by reference on the constants.
        switch (n0) {
            case 1: {
                return (Boolean)a0;
            }
            case 5: {
                return ((Action)a0).type != HintEvent.Type.SELECT_HINT ? false : true;
            }
            case 7: {
                // Unboxes the pair's first element: Pair(0, x) passes, Pair(3, x) fails, and a
                // null first element throws.
                return (Integer)((Pair)a0).first == 0;
            }
            case 8: {
                return ((Action)a0).type != kind1 ? false : true;
            }
            case 9: {
                return ((Action)a0).type != kind ? false : true;
            }
            case 10: {
                // Passes when the action's Boolean payload is true.
                return (Boolean)((Action)a0).payload;
            }
            case 12: {
                return ((Action)a0).type != kind1 ? false : true;
            }
            case 13: {
                return ((Action)a0).type != kind ? false : true;
            }
            case 14: {
                // Rejects any set that holds the requesting-timestamps marker.
                return !((Set)a0).contains("STATE_TIMESTAMPS_REQUESTING");
            }
            case 17: {
                ItemCheck kind2 = (ItemCheck)a0;
                // Passes when the current value differs from the item's stored value, as judged by
                // Values.same.
                return !Values.same(kind2.current, kind2.item.value);
            }
            case 21: {
                return ((ListPresenter.Row)a0).enabled;
            }
            case 25: {
                return ((FlagPresenter.Item)a0).flagged;
            }
            case 26: {
                return !((Boolean)a0);
            }
            case 27: {
                return (WalletViewModel.State)a0 instanceof WalletViewModel.ReadyState;
            }
            default: {
                Throwable throwable = (Throwable)a0;
                // Kinds 28 and 29, and any unlisted kind, pass only when the throwable is one of
                // the two shared constants by identity; an equal but distinct instance fails.
                return throwable != ErrorConstants.ABORTED && throwable != ErrorConstants.CANCELLED ? false : true;
            }
        }
    }
}
