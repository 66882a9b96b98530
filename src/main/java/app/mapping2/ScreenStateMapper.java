/*
 * Groups many extraction functions into one Function class, selected by an integer kind fixed at
 * construction. apply casts its input to the state or item type for that kind. It returns one
 * accessor or field, or a newly built list entry or command. Kinds 0 to 3 read card, amount, count
 * and timer from PaymentState and back the matching properties in PaymentViewModel. Static
 * constants hold shared instances for every kind from 0 to 29.
 */
package app.mapping2;

import account.AccountState;

import addresses.AddressesState;

import app.coupon.CouponPresenter;
import app.profile.ProfileState;

import comment.CommentState;

import commands.MergeCommand;

import common.Index;

import feedback.FeedbackState;

import history.HistoryState;

import java.util.function.Function;

import mapselect.SelectOnMapView;

import orderdetails.OrderDetailsState;

import ordering.OrderFormState;

import payment.PaymentMethodsState;

import rating.RatingState;

import referral.ReferralState;

import settings.SettingsState;

import support.SupportList;
import support.SupportState;

import tariffs.TariffsState;

import topics.Topic;

import wallet.WalletState;

public final class ScreenStateMapper implements Function {
    
    public ScreenStateMapper(int inKind) {
        
        kind = inKind;
    }
    
    /**
     * apply keeps no state other than kind, and a wrong input type for the kind throws
     * ClassCastException at the cast.
     */
    @SuppressWarnings("unchecked")
    @Override public final Object apply(Object lookupValue) {
        
        Object result;
        
        switch (kind) {
            
        case 0:
            result = ((PaymentState) lookupValue).card();
            break;
        case 1:
            // Example: SCREEN_1.apply(state) returns state.amount(), which PaymentViewModel binds
            // to amountValue.
            result = ((PaymentState) lookupValue).amount();
            break;
        case 2:
            result = ((PaymentState) lookupValue).count();
            break;
        case 3:
            result = ((PaymentState) lookupValue).timer();
            break;
        case 4:
            // Returns the Index value field unchanged, matching EventMapper kinds 1 and 13.
            result = ((Index) lookupValue).value;
            break;
        case 5:
            result = ((ProfileState) lookupValue).comment();
            break;
        case 6:
            result = ((crossing.screen.CrossState) lookupValue).timePicker();
            break;
        case 7:
            result = ((AddressesState) lookupValue).title();
            break;
        case 8:
            result = ((HistoryState) lookupValue).title();
            break;
        case 9:
            result = ((SupportState) lookupValue).title();
            break;
        case 10: {
            
            var source = (Topic) lookupValue;
            // Wraps the topic in a new SupportList.Entry with a null second argument, creating one
            // entry per call.
            result = new SupportList.Entry(source, null);
            break;
        }
        case 11:
            result = ((OrderDetailsState) lookupValue).title();
            break;
        case 12:
            result = ((OrderDetailsState) lookupValue).subtitle();
            break;
        case 13:
            result = ((OrderDetailsState) lookupValue).price();
            break;
        case 14:
            result = ((CommentState) lookupValue).text();
            break;
        case 15:
            result = ((RatingState) lookupValue).stars();
            break;
        case 16:
            // Reads the title field of a coupon item directly, rather than a state accessor.
            result = ((CouponPresenter.CouponItem) lookupValue).title;
            break;
        case 17:
            result = ((ReferralState) lookupValue).code();
            break;
        case 18:
            result = ((SelectOnMapView) lookupValue).address();
            break;
        case 19:
            result = ((SelectOnMapView) lookupValue).pin();
            break;
        case 20:
            result = ((PaymentMethodsState) lookupValue).title();
            break;
        case 21:
            result = ((PaymentMethodsState) lookupValue).items();
            break;
        case 22:
            result = ((WalletState) lookupValue).balance();
            break;
        case 23:
            result = ((OrderFormState) lookupValue).pickup();
            break;
        case 24:
            result = ((OrderFormState) lookupValue).destination();
            break;
        case 25:
            result = ((OrderFormState) lookupValue).comment();
            break;
        case 26:
            result = ((AccountState) lookupValue).identity();
            break;
        case 27: {
            
            var source = ((String) lookupValue);
            // Builds a MergeCommand of type INPUT_MERGE_PASSWORD from the input string;
            // EventMapper kind 27 builds the current-password variant from the same kind of input.
            result = new MergeCommand(MergeCommand.Type.INPUT_MERGE_PASSWORD, source);
            break;
        }
        case 28:
            result = ((SettingsState) lookupValue).language();
            break;
        case 29:
        // Any kind outside 0 to 28, negative ones included, is handled like kind 29 and expects a
        // FeedbackState.
        default:
            result = ((FeedbackState) lookupValue).message();
        }
        
        return result;
    }
    
    /**
     * Fixed at construction, it chooses the branch apply takes.
     */
    public final int kind;
    
    /**
     * Constants cover kinds 0 to 29. Names such as DESTINATION_FIELD or EXIT_BUTTON do not affect
     * behavior; only the number passed in does, so DESTINATION_FIELD, being kind 18, reads
     * SelectOnMapView.address().
     */
    public static final ScreenStateMapper SCREEN_0 = new ScreenStateMapper(0);
    public static final ScreenStateMapper SCREEN_1 = new ScreenStateMapper(1);
    public static final ScreenStateMapper SCREEN_2 = new ScreenStateMapper(2);
    public static final ScreenStateMapper SCREEN_3 = new ScreenStateMapper(3);
    public static final ScreenStateMapper SCREEN_4 = new ScreenStateMapper(4);
    public static final ScreenStateMapper PROFILE_FIELD_2 = new ScreenStateMapper(5);
    public static final ScreenStateMapper SCREEN_6 = new ScreenStateMapper(6);
    public static final ScreenStateMapper SCREEN_7 = new ScreenStateMapper(7);
    public static final ScreenStateMapper SCREEN_8 = new ScreenStateMapper(8);
    public static final ScreenStateMapper SCREEN_9 = new ScreenStateMapper(9);
    public static final ScreenStateMapper SCREEN_10 = new ScreenStateMapper(10);
    public static final ScreenStateMapper SCREEN_11 = new ScreenStateMapper(11);
    public static final ScreenStateMapper SCREEN_12 = new ScreenStateMapper(12);
    public static final ScreenStateMapper SCREEN_13 = new ScreenStateMapper(13);
    public static final ScreenStateMapper SCREEN_14 = new ScreenStateMapper(14);
    public static final ScreenStateMapper SCREEN_15 = new ScreenStateMapper(15);
    public static final ScreenStateMapper SCREEN_16 = new ScreenStateMapper(16);
    public static final ScreenStateMapper SCREEN_17 = new ScreenStateMapper(17);
    public static final ScreenStateMapper DESTINATION_FIELD = new ScreenStateMapper(18);
    public static final ScreenStateMapper EXIT_BUTTON = new ScreenStateMapper(19);
    public static final ScreenStateMapper SCREEN_20 = new ScreenStateMapper(20);
    public static final ScreenStateMapper SCREEN_21 = new ScreenStateMapper(21);
    public static final ScreenStateMapper SCREEN_22 = new ScreenStateMapper(22);
    public static final ScreenStateMapper SCREEN_23 = new ScreenStateMapper(23);
    public static final ScreenStateMapper SCREEN_24 = new ScreenStateMapper(24);
    public static final ScreenStateMapper SCREEN_25 = new ScreenStateMapper(25);
    public static final ScreenStateMapper SCREEN_26 = new ScreenStateMapper(26);
    public static final ScreenStateMapper SCREEN_27 = new ScreenStateMapper(27);
    public static final ScreenStateMapper SCREEN_28 = new ScreenStateMapper(28);
    public static final ScreenStateMapper SCREEN_29 = new ScreenStateMapper(29);
}
