/*
 * Turns the sign-in screen's events into instructions posted to its binder. Each change of the
 * number or the terms box recomputes whether the request-code button is enabled. A code request
 * builds the full number, asks Firebase phone auth to send the code, and opens the code screen as
 * a child once it is sent. The last typed number and box state are kept in fields between events.
 */
package app.registration.terms;

import android.app.Activity;

import com.google.firebase.auth.PhoneAuthProvider;
import com.lanviren.taxi.passenger.R;

import java.util.concurrent.TimeUnit;

import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import app.phone.PhoneActions;
import app.phone.PhoneNumber;
import app.presenter.BasePresenter;
import app.registration.actions.TermsAction;
import app.registration.events.TermsEvent;
import app.validation.ValidationError;

import core.AppView;

import events.Action;

import identitycode.IdentityCodePresenter;

/**
 * The phone sign-in screen's presenter: the user types a number, must accept the terms before the
 * code can be requested, opens the terms or company pages, and requests the code, which opens the
 * code screen; the number and the box are locked while the code screen is open, and unlocked when
 * the user comes back to correct the number.
 */
public class PhoneSignInPresenter extends BasePresenter<RegistrationTermsPresenter> {
    public PhoneActions phoneActions;
    /**
     * Starts empty so the button stays disabled before the first number event; onAction maps a
     * null payload to "", so it is never null.
     */
    public String nationalNumber = "";
    /**
     * Only a payload equal to Boolean.TRUE sets it; null or any other value counts as unchecked.
     */
    public boolean accepted;

    public PhoneSignInPresenter(PresenterHost host) {
        super(host);
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        this.view = component.registrationTermsPresenter.get();
        // Must run before requestCode, which reads phoneActions.
        this.phoneActions = component.coreComponent.phoneActions();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posts the button state on each start, so a returning screen shows it without waiting for
        // a new event.
        updateRequestCode();
    }

    @Override
    public void onAction(Action action) {
        // Assumes every action reaching here carries a TermsEvent.Type; any other type fails the
        // cast.
        switch ((TermsEvent.Type) action.type) {
            case NATIONAL_NUMBER_CHANGED:
                nationalNumber = action.payload == null ? "" : action.payload.toString();
                updateRequestCode();
                break;
            case AGREE_WITH_TERMS:
                accepted = Boolean.TRUE.equals(action.payload);
                updateRequestCode();
                break;
            case SHOW_TERMS:
                openPage(R.string.terms_url);
                break;
            case SHOW_COMPANY_INFO:
                openPage(R.string.company_info_url);
                break;
            case REQUEST_CODE:
                requestCode();
                break;
            case EXIT:
                close();
                break;
            default:
                break;
        }
    }

    /**
     * The code can be requested once the terms are accepted and a number is typed.
     */
    public void updateRequestCode() {
        // Example: accepted true with nationalNumber "" posts false; with "5551234" it posts true.
        post(new TermsAction(TermsAction.Type.ENABLE_REQUEST_CODE, accepted && !nationalNumber.isEmpty()));
    }

    public void requestCode() {
        // Stops a request that arrives while the box is unchecked.
        if (!accepted) {
            return;
        }
        PhoneNumber phone = phoneActions.createPhone(phoneActions.getSelectedCountry(), nationalNumber);
        // A null phone means the country and number do not form a valid number, so a validation
        // error is posted instead.
        if (phone == null) {
            post(new TermsAction(TermsAction.Type.VALIDATION_ERROR, new ValidationError(3, null)));
            return;
        }
        AppView appView = (AppView) host;
        Activity activity = appView.foreground;
        // The host must be an AppView whose foreground activity runs the verification.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone.getInternationalNumber(), 60, TimeUnit.SECONDS, activity,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        // Locks the fields before the code screen opens; doFinally unlocks them
                        // however that screen ends, so the user can come back and correct the
                        // number.
                        post(new TermsAction(TermsAction.Type.TERMS_ACCEPTED, true));
                        disposables.add(host.present(PhoneSignInPresenter.this,
                                () -> new IdentityCodePresenter(host, phone.getInternationalNumber(), verificationId), null)
                                .doFinally(() -> post(new TermsAction(TermsAction.Type.TERMS_ACCEPTED, false)))
                                .subscribe(result -> { }, error -> post(new TermsAction(TermsAction.Type.SHOW_ERROR, ((Throwable) error).getMessage()))));
                    }
                });
    }

    private void openPage(int url) {
        Object screen = view.viewHolder.view;
        // Pages open only when the bound view is a RegistrationTermsView, which is also read as an
        // Activity for the string; otherwise the tap does nothing.
        if (screen instanceof RegistrationTermsView) {
            ((RegistrationTermsView) screen).getTermsNavigator().openUrl(((Activity) screen).getString(url));
        }
    }
}
