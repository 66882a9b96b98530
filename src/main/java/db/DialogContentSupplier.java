/*
 * Maps an integer kind to dialog content, produced on each get() call: message and title string
 * literals, null where a button has no action, a new LinkedList, or a newly built contact,
 * pickup-time, document-image, exit or order-step action. The switch covers kinds 0 to 28. Every
 * other kind falls to a default that builds an order-step action, so an unknown kind never yields
 * null here. Instances hold nothing but their final kind. The named aliases are separate instances
 * whose numbers repeat numbered constants, and two of them share kind 11.
 */
package db;

import actions.CompanyContactAction;
import actions.DocumentImageAction;
import actions.ExitAction;
import actions.OrderStepAction;
import actions.PickupTimeAction;
import app.views.UiLogger;
import media.ImageSource;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import java.util.LinkedList;

public final class DialogContentSupplier implements Supplier {
    /**
     * Selects the branch in get(). Values outside 0 to 28 still produce an object, because the
     * default branch builds an action.
     */
    public final int kind;

    /**
     * Any int is accepted. Kinds 2 and 3 have cases but no constant, so only this constructor
     * reaches them.
     */
    public DialogContentSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * CONTENT_n has kind n. CONTENT_29 has no case of its own and falls to the default, so it
     * supplies the same kind of action as CONTENT_28.
     */
    public static final DialogContentSupplier CONTENT_0 = new DialogContentSupplier(0);
    public static final DialogContentSupplier CONTENT_1 = new DialogContentSupplier(1);

    public static final DialogContentSupplier CONTENT_4 = new DialogContentSupplier(4);
    public static final DialogContentSupplier CONTENT_5 = new DialogContentSupplier(5);
    public static final DialogContentSupplier CONTENT_6 = new DialogContentSupplier(6);
    public static final DialogContentSupplier CONTENT_7 = new DialogContentSupplier(7);
    public static final DialogContentSupplier CONTENT_8 = new DialogContentSupplier(8);
    public static final DialogContentSupplier CONTENT_9 = new DialogContentSupplier(9);
    public static final DialogContentSupplier CONTENT_10 = new DialogContentSupplier(10);
    public static final DialogContentSupplier CONTENT_11 = new DialogContentSupplier(11);
    public static final DialogContentSupplier CONTENT_12 = new DialogContentSupplier(12);
    public static final DialogContentSupplier CONTENT_13 = new DialogContentSupplier(13);
    public static final DialogContentSupplier CONTENT_14 = new DialogContentSupplier(14);
    public static final DialogContentSupplier CONTENT_15 = new DialogContentSupplier(15);
    public static final DialogContentSupplier CONTENT_16 = new DialogContentSupplier(16);
    public static final DialogContentSupplier CONTENT_17 = new DialogContentSupplier(17);
    public static final DialogContentSupplier CONTENT_18 = new DialogContentSupplier(18);
    public static final DialogContentSupplier CONTENT_19 = new DialogContentSupplier(19);
    public static final DialogContentSupplier CONTENT_20 = new DialogContentSupplier(20);
    public static final DialogContentSupplier CONTENT_21 = new DialogContentSupplier(21);
    public static final DialogContentSupplier CONTENT_22 = new DialogContentSupplier(22);
    public static final DialogContentSupplier CONTENT_23 = new DialogContentSupplier(23);
    public static final DialogContentSupplier CONTENT_24 = new DialogContentSupplier(24);
    public static final DialogContentSupplier CONTENT_25 = new DialogContentSupplier(25);
    public static final DialogContentSupplier CONTENT_26 = new DialogContentSupplier(26);
    public static final DialogContentSupplier CONTENT_27 = new DialogContentSupplier(27);
    public static final DialogContentSupplier CONTENT_28 = new DialogContentSupplier(28);
    public static final DialogContentSupplier CONTENT_29 = new DialogContentSupplier(29);

    // The kinds by the names the debug-menu dialogs of app.delivery.FunctionDispatch use.
    /** No action (null): "OK" on the "Log report will be send!" dialog only closes it. */
    public static final DialogContentSupplier INFO_ACTION = new DialogContentSupplier(11);
    /** No action (null): "OK" on the restart notice only closes it. */
    public static final DialogContentSupplier VALUE_INFO_ACTION = new DialogContentSupplier(12);
    /** The restart notice after a UI configuration is chosen. */
    public static final DialogContentSupplier VALUE_INFO_MESSAGE = new DialogContentSupplier(9);
    /** "Enter custom server url" in the custom server dialog. */
    public static final DialogContentSupplier INPUT_CONTENT = new DialogContentSupplier(10);
    /** No action (null): "Cancel" in the custom server dialog only closes it. */
    public static final DialogContentSupplier INPUT_LIST_ACTION = new DialogContentSupplier(11);

    /**
     * String kinds return constant literals. List and action kinds build a new object on each
     * call, so results are never shared between callers.
     */
    @SuppressWarnings("unchecked") @Override public final Object get() {
        // Some entries read UiLogger.consumer first, which makes sure UiLogger is loaded.
        switch (kind) {
        // Null here means the slot has no value. Kinds 0, 1, 4, 11, 12, 13, 15, 22 and 24 to 27
        // all return it.
        case 0: return null;
        case 1: return null;
        case 2: return "Add custom server";
        case 3: return "Log report will be send!";
        case 4: return null;
        case 5: return "Exception on Pong message handling.";
        // A new empty list on every call, owned by the caller.
        case 6: return new LinkedList<>();
        case 7: {
            BiConsumer consumer = UiLogger.consumer;
            return "Crash app";
        }
        case 8: {
            BiConsumer consumer = UiLogger.consumer;
            return "Custom server";
        }
        case 9: {
            BiConsumer consumer = UiLogger.consumer;
            // The longest message here; it is returned as one literal, with no line breaks inside
            // it.
            return "The application must be restarted to apply the changes! Please restart the app manually";
        }
        case 10: {
            BiConsumer consumer = UiLogger.consumer;
            return "Enter custom server url";
        }
        case 11: {
            BiConsumer consumer = UiLogger.consumer;
            return null;
        }
        case 12: {
            BiConsumer consumer = UiLogger.consumer;
            return null;
        }
        case 13: return null;
        case 14:
            return new ExitAction(ExitAction.Kind.EXIT);
        case 15: return null;
        case 16:
            // Kinds 16 and 18 both build an EXIT contact action, so their results match in kind
            // but are separate objects. Kind 17 asks to mail the company instead.
            return new CompanyContactAction(CompanyContactAction.Kind.EXIT);
        case 17:
            return new CompanyContactAction(CompanyContactAction.Kind.MAIL_TO_COMPANY);

        case 18:
            return new CompanyContactAction(CompanyContactAction.Kind.EXIT);
        case 19:
            // Passes Boolean.FALSE as the second argument. ServerDialogSupplier kind 17 builds the
            // same pickup-time kind with Boolean.TRUE.
            return new PickupTimeAction(PickupTimeAction.Kind.PICK_NEW_OR_OLD_TIME, Boolean.FALSE);
        case 20:
            return new PickupTimeAction(PickupTimeAction.Kind.PICKUP_TIME);
        case 21:
            return new PickupTimeAction(PickupTimeAction.Kind.CANCEL_CONFIRMED);

        case 22: return null;
        case 23:
            // Asks for an image from the camera.
            return new DocumentImageAction(DocumentImageAction.Operation.OBTAIN_IMAGE, ImageSource.Source.CAMERA);

        case 24:
        case 25:
        case 26:
        case 27:
            return null;

        case 28: return new OrderStepAction(OrderStepAction.Kind.ADD_CARD_AND_CONFIRM_ORDER);
        default:
            // Catches every kind outside 0 to 28, for example 29 or -1, and builds the same step
            // action as kind 28 instead of returning null.
            return new OrderStepAction(OrderStepAction.Kind.ADD_CARD_AND_CONFIRM_ORDER);
        }
    }
}
