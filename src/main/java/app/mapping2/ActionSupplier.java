/*
 * Supplies fixed action, command or text values, chosen by an integer kind set at construction.
 * get switches on kind and returns a freshly built OrderStepAction, MergeCommand,
 * NavigationAction, RecentOrdersAction or ProfileCommand, a constant string, or null. Shared
 * instances for kinds 0 to 13 sit in static constants.
 */
package app.mapping2;

import actions.NavigationAction;
import actions.OrderStepAction;
import actions.RecentOrdersAction;
import actions.ReferralAction;

import commands.MergeCommand;
import commands.ProfileCommand;

import java.util.function.Supplier;

import media.ImageSource;

public final class ActionSupplier implements Supplier {
    
    public ActionSupplier(int inKind) {
        
        kind = inKind;
    }
    
    /**
     * For the kinds that build an object, get creates a new one on every call, so callers receive
     * distinct instances rather than a cached value.
     */
    @Override public final Object get() {
        
        Object result;
        
        switch (kind) {
            
        case 0:
            result = new OrderStepAction(OrderStepAction.Step.FINISH_INTERNAL);
            break;
        case 1:
            result = new OrderStepAction(OrderStepAction.Step.SELECT_CASH);
            break;
        case 2:
            // The string is returned as is; kind 2 is the only kind that yields a String rather
            // than an action.
            result = "_Write a comment";
            break;
        case 3:
            // Kinds 3, 5, 6, 9, 11 and 13 return null, so callers of those constants must handle a
            // missing value.
            result = null;
            break;
        case 4:
            result = new MergeCommand(MergeCommand.Type.EXIT);
            break;
        case 5:
            result = null;
            break;
        case 6:
            result = null;
            break;
        case 7:
            result = new NavigationAction(NavigationAction.Target.EXIT);
            break;
        case 8:
            result = new RecentOrdersAction(RecentOrdersAction.Operation.REMOVE_RECENT_ORDER);
            break;
        case 9:
            result = null;
            break;
        case 10:
            // Kind 10 requests an image from the gallery; DialogSupplier kind 7 builds the same
            // command with the camera source.
            result = new ProfileCommand(ProfileCommand.Action.OBTAIN_IMAGE, ImageSource.Kind.GALLERY);
            break;
        case 11:
            result = null;
            break;
        case 12:
            result = new ProfileCommand(ProfileCommand.Action.CUSTOM, new ReferralAction(ReferralAction.Status.REFERRAL_STATUS_CONFIRMED));
            break;
        case 13:
        // Any kind above 13 or below 0 also yields null.
        default:
            result = null;
        }
        
        return result;
    }
    
    /**
     * Fixed at construction, it selects the branch get runs.
     */
    public final int kind;
    
    public static final ActionSupplier SUPPLY_0 = new ActionSupplier(0);
    public static final ActionSupplier SUPPLY_1 = new ActionSupplier(1);
    public static final ActionSupplier SUPPLY_2 = new ActionSupplier(2);
    public static final ActionSupplier SUPPLY_3 = new ActionSupplier(3);
    public static final ActionSupplier SUPPLY_4 = new ActionSupplier(4);
    public static final ActionSupplier SUPPLY_5 = new ActionSupplier(5);
    public static final ActionSupplier SUPPLY_6 = new ActionSupplier(6);
    public static final ActionSupplier SUPPLY_7 = new ActionSupplier(7);
    public static final ActionSupplier SUPPLY_8 = new ActionSupplier(8);
    public static final ActionSupplier SUPPLY_9 = new ActionSupplier(9);
    public static final ActionSupplier SUPPLY_10 = new ActionSupplier(10);
    public static final ActionSupplier SUPPLY_11 = new ActionSupplier(11);
    public static final ActionSupplier SUPPLY_12 = new ActionSupplier(12);
    public static final ActionSupplier SUPPLY_13 = new ActionSupplier(13);
}
