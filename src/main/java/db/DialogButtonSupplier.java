/*
 * Maps an integer kind to one value a dialog needs, produced on each get() call: a caption or
 * error string literal, null, a completed Completable, a new HashSet or ItemCollection, or a newly
 * built action object. Each instance holds nothing but its final kind, so instances never change
 * and can be shared freely. The numbered constants cover kinds 0 to 29 by number, and the named
 * aliases are separate instances that reuse some of those numbers, so they are not == to the
 * numbered constant of the same kind. Callers receive a raw Object and must cast it to the type
 * their kind produces.
 */
package db;

import actions.DocumentImageAction;
import actions.ExitAction;
import actions.CompanyContactAction;
import actions.PickupTimeAction;
import app.view2.ItemCollection;
import app.views.UiLogger;
import dialogs.CallConfirmAction;
import media.ImageSource;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import java.util.HashSet;

public final class DialogButtonSupplier implements Supplier {
    /**
     * Picks the branch in get(). Any value without a case, such as 0, 1, 18 or a negative number,
     * makes get() return null.
     */
    public final int kind;

    /**
     * Any int is accepted. Kinds 3 and 4 have cases in get() but no constant, so only this
     * constructor reaches them.
     */
    public DialogButtonSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * BUTTON_n has kind n. BUTTON_0, BUTTON_1, BUTTON_5, BUTTON_18, BUTTON_19, BUTTON_22 to
     * BUTTON_24, BUTTON_28 and BUTTON_29 have no case in get(), so they supply null.
     */
    public static final DialogButtonSupplier BUTTON_0 = new DialogButtonSupplier(0);
    public static final DialogButtonSupplier BUTTON_1 = new DialogButtonSupplier(1);
    public static final DialogButtonSupplier BUTTON_2 = new DialogButtonSupplier(2);

    public static final DialogButtonSupplier BUTTON_5 = new DialogButtonSupplier(5);
    public static final DialogButtonSupplier BUTTON_6 = new DialogButtonSupplier(6);
    public static final DialogButtonSupplier BUTTON_7 = new DialogButtonSupplier(7);
    public static final DialogButtonSupplier BUTTON_8 = new DialogButtonSupplier(8);
    public static final DialogButtonSupplier BUTTON_9 = new DialogButtonSupplier(9);
    public static final DialogButtonSupplier BUTTON_10 = new DialogButtonSupplier(10);
    public static final DialogButtonSupplier BUTTON_11 = new DialogButtonSupplier(11);
    public static final DialogButtonSupplier BUTTON_12 = new DialogButtonSupplier(12);
    public static final DialogButtonSupplier BUTTON_13 = new DialogButtonSupplier(13);
    public static final DialogButtonSupplier BUTTON_14 = new DialogButtonSupplier(14);
    public static final DialogButtonSupplier BUTTON_15 = new DialogButtonSupplier(15);
    public static final DialogButtonSupplier BUTTON_16 = new DialogButtonSupplier(16);
    public static final DialogButtonSupplier BUTTON_17 = new DialogButtonSupplier(17);
    public static final DialogButtonSupplier BUTTON_18 = new DialogButtonSupplier(18);
    public static final DialogButtonSupplier BUTTON_19 = new DialogButtonSupplier(19);
    public static final DialogButtonSupplier BUTTON_20 = new DialogButtonSupplier(20);
    public static final DialogButtonSupplier BUTTON_21 = new DialogButtonSupplier(21);
    public static final DialogButtonSupplier BUTTON_22 = new DialogButtonSupplier(22);
    public static final DialogButtonSupplier BUTTON_23 = new DialogButtonSupplier(23);
    public static final DialogButtonSupplier BUTTON_24 = new DialogButtonSupplier(24);
    public static final DialogButtonSupplier BUTTON_25 = new DialogButtonSupplier(25);
    public static final DialogButtonSupplier BUTTON_26 = new DialogButtonSupplier(26);
    public static final DialogButtonSupplier BUTTON_27 = new DialogButtonSupplier(27);
    public static final DialogButtonSupplier BUTTON_28 = new DialogButtonSupplier(28);
    public static final DialogButtonSupplier BUTTON_29 = new DialogButtonSupplier(29);

    // The kinds by the names their callers use: the debug-menu dialogs of
    // app.delivery.FunctionDispatch and the error dialog of RegistrationTermsPresenter.
    /** No header (null) for the debug-menu dialogs. */
    public static final DialogButtonSupplier HEADER = new DialogButtonSupplier(10);
    /** "OK" on the "Log report will be send!" dialog. */
    public static final DialogButtonSupplier INFO_BUTTON_TEXT = new DialogButtonSupplier(15);
    /** "Choose UI configuration" over the UI configuration choices. */
    public static final DialogButtonSupplier SELECTION_CONTENT = new DialogButtonSupplier(13);
    /** "OK" on the restart notice after a choice. */
    public static final DialogButtonSupplier VALUE_INFO_BUTTON_TEXT = new DialogButtonSupplier(16);
    /** No action (null) for the custom server button; the input handler takes the text. */
    public static final DialogButtonSupplier INPUT_ACTION = new DialogButtonSupplier(14);
    /** A completed Completable: the error dialog's button only closes it. */
    public static final DialogButtonSupplier DEFAULT = new DialogButtonSupplier(2);

    /**
     * Action and collection kinds are built anew on each call. String kinds hand back constant
     * literals, and kinds 2 and 8 return whatever Completable.complete() returns.
     */
    @SuppressWarnings("unchecked") @Override public final Object get() {
        // Some entries read UiLogger.consumer first, which makes sure UiLogger is loaded.
        switch (kind) {
        case 2: return io.reactivex.Completable.complete();
        case 3:
            return "Send log";
        case 4:
            return "Crash app";
        // Each call makes a new empty set, so every caller owns and may fill its own.
        case 6: return new HashSet<>();
        case 7:
            return "Exception in handling actor onActivityCRx.";
        case 8: return io.reactivex.Completable.complete();
        // Like kind 6, each call makes a new collection, and no two calls share one.
        case 9: return new ItemCollection();

        // Kinds 10 and 14 supply null rather than text, so whatever displays this value must
        // accept null.
        case 10: {
            BiConsumer consumer = UiLogger.consumer;
            return null;
        }
        case 11: {
            BiConsumer consumer = UiLogger.consumer;
            return "Cancel";
        }
        case 12: {
            BiConsumer consumer = UiLogger.consumer;
            return "Send log";
        }
        case 13: {
            BiConsumer consumer = UiLogger.consumer;
            return "Choose UI configuration";
        }
        case 14: {
            BiConsumer consumer = UiLogger.consumer;
            return null;
        }
        // Kinds 15 and 16 return equal strings, so a caller cannot tell them apart by the value
        // alone.
        case 15: {
            BiConsumer consumer = UiLogger.consumer;
            return "OK";
        }
        case 16: {
            BiConsumer consumer = UiLogger.consumer;
            return "OK";
        }
        case 17:
            // Each action kind builds a new instance on every call, so two get() calls on the same
            // supplier return two distinct objects.
            return new ExitAction(ExitAction.Kind.EXIT);
        case 20:
            return new CompanyContactAction(CompanyContactAction.Kind.EXIT);

        case 21:
            return new PickupTimeAction(PickupTimeAction.Kind.EXIT_BACK);
        case 25:
            // Kinds 25 and 26 build the same OBTAIN_IMAGE operation and differ only in the image
            // source: 25 uses the gallery and 26 the camera.
            return new DocumentImageAction(DocumentImageAction.Operation.OBTAIN_IMAGE, ImageSource.Source.GALLERY);
        case 26:
            return new DocumentImageAction(DocumentImageAction.Operation.OBTAIN_IMAGE, ImageSource.Source.CAMERA);
        case 27:
            return new CallConfirmAction(CallConfirmAction.Kind.CONFIRM_CALL);
        // Reached by every kind without a case, including 0, 1, 5, 18, 19, 22 to 24, and anything
        // above 27.
        default:
            return null;
        }
    }
}
