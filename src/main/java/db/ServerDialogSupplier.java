/*
 * Maps an integer kind to a value for the server-selection and settings dialogs, produced on each
 * get() call: title and button string literals, a completed Completable, a new HashSet, a newly
 * built settings, contact, pickup-time, document-image, location-policy or order-step action, or
 * null. Kinds without a case fall to a default that returns null. Instances hold nothing but their
 * final kind and can be shared. The named aliases are separate instances whose numbers repeat
 * numbered constants. Callers cast the raw Object result to whatever type their kind produces.
 */
package db;

import actions.DocumentImageAction;
import actions.CompanyContactAction;
import actions.OrderStepAction;
import actions.PickupTimeAction;
import actions.LocationPolicyAction;
import app.views.UiLogger;
import dialogs.SettingsAction;
import media.ImageSource;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import java.util.HashSet;

public final class ServerDialogSupplier implements Supplier {
    /**
     * Selects the branch in get(). Kinds 0, 6, 16, 18, 19, 20, 25, 27 and 29, as well as anything
     * outside 0 to 28, return null.
     */
    public final int kind;

    /**
     * Any int is accepted. Kinds 3 and 4 have cases but no constant, so only this constructor
     * reaches them.
     */
    public ServerDialogSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * SERVER_n has kind n. SERVER_0, SERVER_6, SERVER_16, SERVER_18 to SERVER_20, SERVER_25,
     * SERVER_27 and SERVER_29 all supply null.
     */
    public static final ServerDialogSupplier SERVER_0 = new ServerDialogSupplier(0);
    public static final ServerDialogSupplier SERVER_1 = new ServerDialogSupplier(1);
    public static final ServerDialogSupplier SERVER_2 = new ServerDialogSupplier(2);

    public static final ServerDialogSupplier SERVER_5 = new ServerDialogSupplier(5);
    public static final ServerDialogSupplier SERVER_6 = new ServerDialogSupplier(6);
    public static final ServerDialogSupplier SERVER_7 = new ServerDialogSupplier(7);
    public static final ServerDialogSupplier SERVER_8 = new ServerDialogSupplier(8);
    public static final ServerDialogSupplier SERVER_9 = new ServerDialogSupplier(9);
    public static final ServerDialogSupplier SERVER_10 = new ServerDialogSupplier(10);
    public static final ServerDialogSupplier SERVER_11 = new ServerDialogSupplier(11);
    public static final ServerDialogSupplier SERVER_12 = new ServerDialogSupplier(12);
    public static final ServerDialogSupplier SERVER_13 = new ServerDialogSupplier(13);
    public static final ServerDialogSupplier SERVER_14 = new ServerDialogSupplier(14);
    public static final ServerDialogSupplier SERVER_15 = new ServerDialogSupplier(15);
    public static final ServerDialogSupplier SERVER_16 = new ServerDialogSupplier(16);
    public static final ServerDialogSupplier SERVER_17 = new ServerDialogSupplier(17);
    public static final ServerDialogSupplier SERVER_18 = new ServerDialogSupplier(18);
    public static final ServerDialogSupplier SERVER_19 = new ServerDialogSupplier(19);
    public static final ServerDialogSupplier SERVER_20 = new ServerDialogSupplier(20);
    public static final ServerDialogSupplier SERVER_21 = new ServerDialogSupplier(21);
    public static final ServerDialogSupplier SERVER_22 = new ServerDialogSupplier(22);
    public static final ServerDialogSupplier SERVER_23 = new ServerDialogSupplier(23);
    public static final ServerDialogSupplier SERVER_24 = new ServerDialogSupplier(24);
    public static final ServerDialogSupplier SERVER_25 = new ServerDialogSupplier(25);
    public static final ServerDialogSupplier SERVER_26 = new ServerDialogSupplier(26);
    public static final ServerDialogSupplier SERVER_27 = new ServerDialogSupplier(27);
    public static final ServerDialogSupplier SERVER_28 = new ServerDialogSupplier(28);
    public static final ServerDialogSupplier SERVER_29 = new ServerDialogSupplier(29);

    // The kinds by the names the debug-menu dialogs of app.delivery.FunctionDispatch use.
    /** "Log report will be send!" */
    public static final ServerDialogSupplier INFO_MESSAGE = new ServerDialogSupplier(12);
    /** "Cancel" in the custom server dialog. */
    public static final ServerDialogSupplier INPUT_LIST_BUTTON_TEXT = new ServerDialogSupplier(11);
    /** "Add custom server" in the custom server dialog. */
    public static final ServerDialogSupplier INPUT_BUTTON_TEXT = new ServerDialogSupplier(10);

    /**
     * String kinds return constant literals. Collection and action kinds build a new object on
     * every call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object get() {
        // Some entries read UiLogger.consumer first, which makes sure UiLogger is loaded.
        switch (kind) {
        // Kinds 1 and 2 both delegate to Completable.complete() and return whatever that call
        // returns.
        case 1: return io.reactivex.Completable.complete();
        case 2: return io.reactivex.Completable.complete();
        case 3:
            return "Custom server";
        case 4:
            return "Select server URLs";
        // A new empty set on each call, typed for any element, owned by the caller.
        case 5: return new HashSet<Object>();
        case 7:
            return "Exception during Disconnect of connection loop of actor.";
        case 8: {
            BiConsumer consumer = UiLogger.consumer;
            return "Choose UI config";
        }
        case 9: {
            BiConsumer consumer = UiLogger.consumer;
            return "Select server URLs or custom action";
        }
        case 10: {
            BiConsumer consumer = UiLogger.consumer;
            return "Add custom server";
        }
        case 11: {
            BiConsumer consumer = UiLogger.consumer;
            return "Cancel";
        }

        case 12: {
            BiConsumer consumer = UiLogger.consumer;
            return "Log report will be send!";
        }
        case 13:
            // Action branches differ by the kind or operation they pass. Each call returns a fresh
            // action object.
            return new SettingsAction(SettingsAction.Kind.SHOW_APP_SETTINGS);
        case 14:
            return new CompanyContactAction(CompanyContactAction.Kind.CALL_TO_COMPANY);
        case 15:
            return new CompanyContactAction(CompanyContactAction.Kind.CANCEL_ORDER_WITH_CONFIRMED_FEE);
        case 17:
            // Passes Boolean.TRUE. DialogContentSupplier kind 19 builds the same pickup-time kind
            // with Boolean.FALSE.
            return new PickupTimeAction(PickupTimeAction.Kind.PICK_NEW_OR_OLD_TIME, Boolean.TRUE);
        case 21:
            // Kinds 21 to 23 pass only an operation. Kind 24 also names the gallery as the image
            // source.
            return new DocumentImageAction(DocumentImageAction.Operation.SHOW_DOCUMENT_IMAGE);
        case 22:
            return new DocumentImageAction(DocumentImageAction.Operation.DELETE_DOCUMENT);
        case 23:
            return new DocumentImageAction(DocumentImageAction.Operation.GOTO_APP_SETTINGS);
        case 24:
            return new DocumentImageAction(DocumentImageAction.Operation.OBTAIN_IMAGE, ImageSource.Source.GALLERY);
        case 26:
            return new LocationPolicyAction(LocationPolicyAction.Kind.LOCATION_POLICY_ACCEPTED);
        case 28:
            return new OrderStepAction(OrderStepAction.Kind.ADD_STOP);
        // Reached by every kind without a case, such as 0, 6 or 29, and by any negative kind.
        default:
            return null;
        }
    }
}
