/*
 * Bundles many one-step conversions into a single Function type, with the branch fixed by an
 * integer kind at construction. apply casts its untyped input according to that kind. It then
 * reads one accessor of a screen state, unwraps an Index or Pair, or builds a new action or
 * command from the input. Static constants hold shared instances for kinds 0 to 29, and
 * PaymentViewModel binds kind 0 to the status of PaymentState. An input of the wrong type for a
 * kind fails with ClassCastException.
 */
package app.mapping2;

import account.AccountState;

import actions.LocationServicesAction;

import addresses.AddressesState;

import app.coupon.CouponState;
import app.profile.ProfileState;

import comment.CommentState;

import commands.MergeCommand;

import common.Index;

import history.HistoryState;

import java.util.function.Function;

import location.LocationRequest;

import mapselect.SelectOnMapView;

import options.OptionsScreen;

import orderdetails.OrderDetailsState;

import ordering.OrderFormState;

import payment.PaymentMethodsState;

import rating.RatingState;

import referral.ReferralState;

import settings.SettingsScreen;
import settings.SettingsState;

import summary.SummaryModel;

import support.SupportState;

import tariffs.TariffsState;

import common.Pair;

import wallet.WalletState;

public final class EventMapper implements Function {
    
    public EventMapper(int inKind) {
        
        kind = inKind;
    }
    
    /**
     * apply keeps no state besides the final kind, so the shared constants can be reused across
     * calls.
     */
    @SuppressWarnings("unchecked")
    @Override public final Object apply(Object lookupValue) {
        
        Object result;
        
        switch (kind) {
            
        case 0:
            result = ((PaymentState) lookupValue).status();
            break;
        case 1:
            // Kinds 1 and 13 both return the value field of an Index unchanged, as
            // ScreenStateMapper kind 4 does.
            result = ((Index) lookupValue).value;
            break;
        case 2:
            // Takes the second element of a Pair and casts it to SummaryModel, so a Pair whose
            // second element has another type throws ClassCastException here rather than further
            // on.
            result = (SummaryModel) ((Pair) lookupValue).second;
            break;
        case 3:
            result = ((ProfileState) lookupValue).submitButton();
            break;
        case 4:
            result = ((crossing.screen.CrossState) lookupValue).localTimeHint();
            break;
        case 5:
            result = ((AddressesState) lookupValue).loading();
            break;
        case 6:
            result = ((HistoryState) lookupValue).loading();
            break;
        case 7:
            result = ((SupportState) lookupValue).items();
            break;
        case 8:
            result = ((OrderDetailsState) lookupValue).car();
            break;
        case 9:
            result = ((OrderDetailsState) lookupValue).loading();
            break;
        case 10:
            result = ((OrderDetailsState) lookupValue).error();
            break;
        case 11:
            result = ((CommentState) lookupValue).hint();
            break;
        case 12:
            result = ((RatingState) lookupValue).loading();
            break;
        case 13:
            result = ((Index) lookupValue).value;
            break;
        case 14:
            result = ((CouponState) lookupValue).items();
            break;
        case 15:
            result = ((ReferralState) lookupValue).loading();
            break;
        case 16: {
            
            var item = (OptionsScreen.FlaggedItem) lookupValue;
            result = null;
            break;
        }
        case 17:
            result = ((SelectOnMapView) lookupValue).error();
            break;
        case 18:
            result = ((SelectOnMapView) lookupValue).zoom();
            break;
        case 19: {
            
            var source = (LocationRequest.Result) lookupValue;
            // Wraps the location request result in a new LocationServicesAction in the processing
            // phase, building a fresh action per call.
            result = new LocationServicesAction(LocationServicesAction.Phase.PROCESS_LOCATION_SERVICES_RESULT, source);
            break;
        }
        case 20:
            result = ((PaymentMethodsState) lookupValue).loading();
            break;
        case 21:
            result = ((WalletState) lookupValue).loading();
            break;
        case 22:
            result = ((WalletState) lookupValue).error();
            break;
        case 23:
            result = ((OrderFormState) lookupValue).loading();
            break;
        case 24:
            result = ((OrderFormState) lookupValue).error();
            break;
        case 25:
            result = ((OrderFormState) lookupValue).options();
            break;
        case 26:
            result = ((AccountState) lookupValue).avatar();
            break;
        case 27: {
            
            var source = ((String) lookupValue);
            // Builds a MergeCommand that carries the input string as the current password.
            // ScreenStateMapper kind 27 does the same for the merge password, so swapping the two
            // kinds would send the string under the other command type.
            result = new MergeCommand(MergeCommand.Type.INPUT_CURRENT_PASSWORD, source);
            break;
        }
        case 28:
            result = ((SettingsState) lookupValue).loading();
            break;
        case 29:
        // Kinds outside 0 to 28 fall through to reading value from a SettingsScreen.Choice, the
        // object that ActionMapper kind 28 builds.
        default:
            result = ((SettingsScreen.Choice) lookupValue).value;
        }
        
        return result;
    }
    
    /**
     * Chooses the branch apply runs; it is final, so behavior is fixed once the instance is
     * constructed.
     */
    public final int kind;
    
    /**
     * There is one constant per kind from 0 to 29. A few carry names instead of numbers, but only
     * the kind passed in decides the branch; for example, LOCATION_RESULT is kind 19.
     */
    public static final EventMapper EVENT_0 = new EventMapper(0);
    public static final EventMapper EVENT_1 = new EventMapper(1);
    public static final EventMapper EVENT_2 = new EventMapper(2);
    public static final EventMapper OPTIONS_LIST = new EventMapper(3);
    public static final EventMapper EVENT_4 = new EventMapper(4);
    public static final EventMapper EVENT_5 = new EventMapper(5);
    public static final EventMapper EVENT_6 = new EventMapper(6);
    public static final EventMapper EVENT_7 = new EventMapper(7);
    public static final EventMapper EVENT_8 = new EventMapper(8);
    public static final EventMapper EVENT_9 = new EventMapper(9);
    public static final EventMapper EVENT_10 = new EventMapper(10);
    public static final EventMapper EVENT_11 = new EventMapper(11);
    public static final EventMapper EVENT_12 = new EventMapper(12);
    public static final EventMapper EVENT_13 = new EventMapper(13);
    public static final EventMapper EVENT_14 = new EventMapper(14);
    public static final EventMapper EVENT_15 = new EventMapper(15);
    public static final EventMapper EVENT_16 = new EventMapper(16);
    public static final EventMapper CARD_PANEL = new EventMapper(17);
    public static final EventMapper PIN_STATE = new EventMapper(18);
    public static final EventMapper LOCATION_RESULT = new EventMapper(19);
    public static final EventMapper EVENT_20 = new EventMapper(20);
    public static final EventMapper EVENT_21 = new EventMapper(21);
    public static final EventMapper EVENT_22 = new EventMapper(22);
    public static final EventMapper EVENT_23 = new EventMapper(23);
    public static final EventMapper EVENT_24 = new EventMapper(24);
    public static final EventMapper EVENT_25 = new EventMapper(25);
    public static final EventMapper EVENT_26 = new EventMapper(26);
    public static final EventMapper EVENT_27 = new EventMapper(27);
    public static final EventMapper EVENT_28 = new EventMapper(28);
    public static final EventMapper EVENT_29 = new EventMapper(29);
}
