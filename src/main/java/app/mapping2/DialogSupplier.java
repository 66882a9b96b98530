/*
 * Supplies dialog-driven actions and commands, selected by an integer kind given at construction.
 * get returns a new DialogAction, OrderStepAction, MergeCommand or ProfileCommand, or null. Shared
 * instances for kinds 0 to 10 are kept in static constants.
 */
package app.mapping2;

import actions.DialogAction;
import actions.OrderStepAction;
import actions.ReferralAction;

import commands.MergeCommand;
import commands.ProfileCommand;

import java.util.function.Supplier;

import media.ImageSource;

public final class DialogSupplier implements Supplier {
    
    public DialogSupplier(int inKind) {
        
        kind = inKind;
    }
    
    /**
     * Each kind that builds an object constructs a new one on every call, so results are not
     * shared between callers.
     */
    @Override public final Object get() {
        
        Object result;
        
        switch (kind) {
            
        case 0:
            result = new OrderStepAction(OrderStepAction.Step.TOP_UP_WALLET);
            break;
        case 1:
            result = new DialogAction(DialogAction.Button.EXIT);
            break;
        case 2:
            // Kind 2 builds the same exit MergeCommand as ActionSupplier kind 4, while kind 3
            // yields the merge-agreement variant.
            result = new MergeCommand(MergeCommand.Type.EXIT);
            break;
        case 3:
            result = new MergeCommand(MergeCommand.Type.AGREE_TO_MERGE);
            break;
        case 4:
            // Kinds 4, 5 and 9 return null, so callers of those constants must handle a missing
            // value.
            result = null;
            break;
        case 5:
            result = null;
            break;
        case 6:
            result = new ProfileCommand(ProfileCommand.Action.GOTO_APP_SETTINGS);
            break;
        case 7:
            result = new ProfileCommand(ProfileCommand.Action.OBTAIN_IMAGE, ImageSource.Kind.CAMERA);
            break;
        case 8:
            result = new ProfileCommand(ProfileCommand.Action.DELETE_CURRENT_AVATAR);
            break;
        case 9:
            result = null;
            break;
        case 10:
            // Wraps a ReferralAction in a CUSTOM ProfileCommand, the same value ActionSupplier
            // kind 12 builds.
            result = new ProfileCommand(ProfileCommand.Action.CUSTOM, new ReferralAction(ReferralAction.Status.REFERRAL_STATUS_CONFIRMED));
            break;
        default:
            // Any kind outside 0 to 10 behaves like kind 10, so an unexpected kind still produces
            // the confirmed-referral command rather than null or an error.
            result = new ProfileCommand(ProfileCommand.Action.CUSTOM, new ReferralAction(ReferralAction.Status.REFERRAL_STATUS_CONFIRMED));
        }
        
        return result;
    }
    
    /**
     * Fixed at construction, it picks the branch get takes.
     */
    public final int kind;
    
    public static final DialogSupplier DIALOG_0 = new DialogSupplier(0);
    public static final DialogSupplier DIALOG_1 = new DialogSupplier(1);
    public static final DialogSupplier DIALOG_2 = new DialogSupplier(2);
    public static final DialogSupplier DIALOG_3 = new DialogSupplier(3);
    public static final DialogSupplier DIALOG_4 = new DialogSupplier(4);
    public static final DialogSupplier DIALOG_5 = new DialogSupplier(5);
    public static final DialogSupplier DIALOG_6 = new DialogSupplier(6);
    public static final DialogSupplier DIALOG_7 = new DialogSupplier(7);
    public static final DialogSupplier DIALOG_8 = new DialogSupplier(8);
    public static final DialogSupplier DIALOG_9 = new DialogSupplier(9);
    public static final DialogSupplier DIALOG_10 = new DialogSupplier(10);
}
