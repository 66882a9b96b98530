/*
 * Implements many small extraction functions in one class. Each instance is fixed to an integer
 * kind at construction, and apply switches on that kind. It casts its untyped input to one screen
 * state or payload type, then either reads a single accessor or builds a new UI object from it.
 * Shared instances for kinds 0 to 29 are held in static constants, and PaymentViewModel binds
 * ACTION_0 and ACTION_1 to the total and date of PaymentState. Passing apply an input of the wrong
 * type for the kind fails with ClassCastException.
 */
package app.mapping2;

import account.AccountState;

import addresses.AddressesState;

import app.profile.ProfileState;

import comment.CommentScreen;

import feedback.FeedbackState;

import history.HistoryState;

import java.util.function.Function;

import java.util.regex.Pattern;

import mapselect.SelectOnMapView;

import options.OptionsScreen;

import orderdetails.OrderDetailsState;

import ordering.OrderFormState;

import payloads.OptionsPayload;
import payloads.PaymentMethodsPayload;
import payloads.SettingsPayload;

import payment.PaymentMethodsState;
import payment.PaymentOption;
import payment.PaymentType;

import rating.RatingState;

import referral.ReferralState;

import settings.SettingsScreen;
import settings.SettingsState;

import summary.SummaryState;

import tariffs.TariffsState;

import wallet.WalletState;

/**
 * The Function is raw, so callers get back Object and must cast the result to the type their kind
 * produces.
 */
public final class ActionMapper implements Function {
    
    public ActionMapper(int inKind) {
        
        kind = inKind;
    }
    
    /**
     * apply keeps no state beyond the final kind, so the shared constants can be reused across any
     * number of calls.
     */
    @SuppressWarnings("unchecked")
    @Override public final Object apply(Object lookupValue) {
        
        Object result;
        
        switch (kind) {
            
        case 0:
            // Example: ACTION_0.apply(state) returns state.total(), which PaymentViewModel binds
            // to totalValue.
            result = ((PaymentState) lookupValue).total();
            break;
        case 1:
            result = ((PaymentState) lookupValue).date();
            break;
        case 2:
            result = ((SummaryState) lookupValue).items();
            break;
        case 3:
            result = ((ProfileState) lookupValue).entrance();
            break;
        case 4:
            // Kinds 4 and 5 read two different buttons from the same CrossState type, so swapping
            // the kind numbers swaps which button a binding shows.
            result = ((crossing.screen.CrossState) lookupValue).bookButton();
            break;
        case 5:
            result = ((crossing.screen.CrossState) lookupValue).resetButton();
            break;
        case 6:
            result = ((AddressesState) lookupValue).items();
            break;
        case 7:
            result = ((HistoryState) lookupValue).items();
            break;
        case 8:
            result = ((OrderDetailsState) lookupValue).route();
            break;
        case 9:
            result = ((OrderDetailsState) lookupValue).driver();
            break;
        case 10:
            result = ((OrderDetailsState) lookupValue).status();
            break;
        case 11: {
            
            // The cast fixes the input to a CommentScreen.Line, and the result is its text field,
            // unchanged.
            var item = (CommentScreen.Line) lookupValue;
            Pattern pattern = CommentScreen.INPUT_PATTERN;
            result = item.text;
            break;
        }
        case 12:
            result = ((RatingState) lookupValue).comment();
            break;
        case 13:
            result = ((ReferralState) lookupValue).bonus();
            break;
        case 14: {
            
            var source = (OptionsPayload.ItemEntry) lookupValue;
            // Builds a new FlaggedItem on every call, copying id, title and checked from the
            // payload entry; kind 15 reads the id back out of such an item.
            result = new OptionsScreen.FlaggedItem(source.id, source.title, source.checked);
            break;
        }
        case 15:
            result = ((OptionsScreen.FlaggedItem) lookupValue).id;
            break;
        case 16:
            result = ((SelectOnMapView) lookupValue).loading();
            break;
        case 17:
            result = ((SelectOnMapView) lookupValue).button();
            break;
        case 18:
            result = ((PaymentMethodsState) lookupValue).selected();
            break;
        case 19: {
            
            var source = (PaymentMethodsPayload.MethodEntry) lookupValue;
            
            PaymentOption.Method option;
            // The mapping depends on the enum constant's ordinal position, not its name, so
            // reordering or inserting constants in the method enum changes which payment option is
            // produced.
            var ordinal = source.method.ordinal();
            switch (ordinal) {
                
            case 0:
                // Ordinal 0 yields a plain cash method that carries only the entry id.
                option = new PaymentOption.Method(PaymentType.CASH, source.id);
                break;
            case 1:
                // Ordinal 1 is the only case that keeps title and details, through the CardMethod
                // subtype.
                option = new PaymentOption.CardMethod(source.title, source.details, source.id);
                break;
            case 3:
                option = new PaymentOption.Method(PaymentType.TERMINAL, source.id);
                break;
            case 5:
                option = new PaymentOption.Method(PaymentType.WALLET, source.id);
                break;
            default:
                // Ordinals 2 and 4, and any above 5, are rejected; for example, an entry whose
                // method has ordinal 2 throws IllegalArgumentException naming that method.
                throw new IllegalArgumentException("Unsupported payment method: " + source.method);
                
            }
            
            result = option;
            break;
        }
        case 20:
            result = ((WalletState) lookupValue).history();
            break;
        case 21:
            result = ((OrderFormState) lookupValue).tariff();
            break;
        case 22:
            result = ((OrderFormState) lookupValue).payment();
            break;
        case 23:
            result = ((OrderFormState) lookupValue).price();
            break;
        case 24:
            result = ((OrderFormState) lookupValue).button();
            break;
        case 25:
            result = ((AccountState) lookupValue).phone();
            break;
        case 26:
            result = ((SettingsState) lookupValue).theme();
            break;
        case 27:
            result = ((SettingsState) lookupValue).notifications();
            break;
        case 28: {
            
            var source = (SettingsPayload.ChoiceEntry) lookupValue;
            // Builds a new Choice from the payload's value and label; EventMapper kind 29 reads
            // value back out of such a Choice.
            result = new SettingsScreen.Choice(source.value, source.label);
            break;
        }
        case 29:
        // Any kind outside 0 to 28, negative ones included, falls through to reading sending from
        // a FeedbackState. An unknown kind therefore fails only when apply is called, with
        // ClassCastException, unless the input is a FeedbackState.
        default:
            result = ((FeedbackState) lookupValue).sending();
        }
        
        return result;
    }
    
    /**
     * Chooses the branch apply runs; it is final, so an instance never changes behavior after
     * construction.
     */
    public final int kind;
    
    /**
     * There is one constant for every kind from 0 to 29. Calling new ActionMapper(n) behaves the
     * same but creates a separate object, which is not identical to the constant.
     */
    public static final ActionMapper ACTION_0 = new ActionMapper(0);
    public static final ActionMapper ACTION_1 = new ActionMapper(1);
    public static final ActionMapper ACTION_2 = new ActionMapper(2);
    public static final ActionMapper PROFILE_FIELD_1 = new ActionMapper(3);
    public static final ActionMapper ACTION_4 = new ActionMapper(4);
    public static final ActionMapper ACTION_5 = new ActionMapper(5);
    public static final ActionMapper ACTION_6 = new ActionMapper(6);
    public static final ActionMapper ACTION_7 = new ActionMapper(7);
    public static final ActionMapper ACTION_8 = new ActionMapper(8);
    public static final ActionMapper ACTION_9 = new ActionMapper(9);
    public static final ActionMapper ACTION_10 = new ActionMapper(10);
    public static final ActionMapper ACTION_11 = new ActionMapper(11);
    public static final ActionMapper ACTION_12 = new ActionMapper(12);
    public static final ActionMapper ACTION_13 = new ActionMapper(13);
    public static final ActionMapper ACTION_14 = new ActionMapper(14);
    public static final ActionMapper ACTION_15 = new ActionMapper(15);
    public static final ActionMapper PICKUP_FIELD = new ActionMapper(16);
    public static final ActionMapper SELECT_BUTTON = new ActionMapper(17);
    public static final ActionMapper ACTION_18 = new ActionMapper(18);
    public static final ActionMapper ACTION_19 = new ActionMapper(19);
    public static final ActionMapper ACTION_20 = new ActionMapper(20);
    public static final ActionMapper ACTION_21 = new ActionMapper(21);
    public static final ActionMapper ACTION_22 = new ActionMapper(22);
    public static final ActionMapper ACTION_23 = new ActionMapper(23);
    public static final ActionMapper ACTION_24 = new ActionMapper(24);
    public static final ActionMapper ACTION_25 = new ActionMapper(25);
    public static final ActionMapper ACTION_26 = new ActionMapper(26);
    public static final ActionMapper ACTION_27 = new ActionMapper(27);
    public static final ActionMapper ACTION_28 = new ActionMapper(28);
    public static final ActionMapper ACTION_29 = new ActionMapper(29);
}
