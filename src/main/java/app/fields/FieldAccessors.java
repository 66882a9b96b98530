/*
 * Each instance binds one sign-in property, chosen by its int kind. accept casts the target to a
 * RegistrationTermsView and switches on kind: kinds 0 to 5 hand the property one widget or event
 * of that view, and every other kind shows a dialog built from the property's value.
 */
package app.fields;

import android.app.Activity;
import android.app.AlertDialog;

import app.dialog.DialogModel;
import app.dialog.buttons.DialogButton;
import app.registration.terms.RegistrationTermsView;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import observable.ObservableProperty;

/**
 * Binds the sign-in screen's properties to its view: most kinds hand the property the widget of
 * the view that shows it; DIALOG shows the property's dialog on the screen.
 */
public final class FieldAccessors implements BiConsumer<Object, ObservableProperty<?, ?>.Property> {
    /**
     * The numbers passed here are the switch cases in accept, so a new constant needs a matching
     * case. The constructor is public, so any number outside 0 to 5 behaves like DIALOG.
     */
    public static final FieldAccessors EXIT = new FieldAccessors(0);
    public static final FieldAccessors COUNTRY = new FieldAccessors(1);
    public static final FieldAccessors TERMS = new FieldAccessors(2);
    public static final FieldAccessors TERMS_ACCEPTED = new FieldAccessors(3);
    public static final FieldAccessors NATIONAL_NUMBER = new FieldAccessors(4);
    public static final FieldAccessors REQUEST_CODE = new FieldAccessors(5);
    public static final FieldAccessors DIALOG = new FieldAccessors(6);

    public final int kind;

    public FieldAccessors(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object target, ObservableProperty<?, ?>.Property property) {
        // A target that is not a RegistrationTermsView throws ClassCastException here, before any
        // kind is checked.
        RegistrationTermsView view = (RegistrationTermsView) target;
        switch (kind) {
            case 0:
                property.bindWidget(view.getExitEvent());
                break;
            case 1:
                property.bindWidget(view.getCountryField());
                break;
            case 2:
                property.bindWidget(view.getConsentEvent());
                break;
            case 3:
                property.bindWidget(view.getAgreementField());
                break;
            case 4:
                property.bindWidget(view.getNationalNumberField());
                break;
            case 5:
                property.bindWidget(view.getRequestCodeEvent());
                break;
            // Reached by kind 6 and by any other number not listed above.
            default:
                showDialog(view, property);
                break;
        }
    }

    /**
     * Shows the dialog once when the property is visible and holds one; pressing its button hides
     * it and sends the button's action as the property's event.
     */
    private static void showDialog(RegistrationTermsView view, ObservableProperty<?, ?>.Property property) {
        Object value = property.value.get();
        // The dialog is skipped unless all three hold. The view must also be an Activity because
        // it becomes the dialog builder's context.
        if (!property.visible || !(value instanceof DialogModel) || !(view instanceof Activity)) {
            return;
        }
        // Clearing visible before showing makes later calls with the same property return early,
        // so one dialog is shown until something sets visible again.
        property.visible = false;
        DialogModel model = (DialogModel) value;
        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) view)
                .setTitle(text(model.title))
                .setMessage(text(model.message));
        DialogButton button = model.primaryButton;
        if (button != null) {
            builder.setPositiveButton(text(button.label.text), (dialog, which) -> {
                // An action given as a Supplier is read when the button is pressed, not when the
                // dialog is built. A null result sends no event.
                Object action = button.action instanceof Supplier ? ((Supplier<?>) button.action).get() : button.action;
                if (action != null) {
                    property.events.onNext(action);
                }
            });
        }
        builder.show();
    }

    private static String text(Object source) {
        // A null source or null supplied value stays null rather than becoming the text "null".
        Object value = source instanceof Supplier ? ((Supplier<?>) source).get() : source;
        return value == null ? null : value.toString();
    }
}
