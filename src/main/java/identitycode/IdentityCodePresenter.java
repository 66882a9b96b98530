package identitycode;

import com.google.firebase.auth.FirebaseAuth;

import accounts.UserSession;

import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import app.presenter.BasePresenter;
import app.repository.TaskCallable;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Maybe;

import services.PhoneAuthService;

/**
 * The presenter of the SMS code screen: once the code field holds a whole code it checks the
 * code with the sign-in service for the verification of the phone number; a right code signs
 * the user in and opens the home screen, a wrong one shows the error.
 */
public class IdentityCodePresenter extends BasePresenter<IdentityCodeFlow> {
    /**
     * The number of digits of an SMS code.
     */
    public static final int CODE_LENGTH = 6;

    public final String phone;
    public final String verificationId;
    public PhoneAuthService authService;
    public UserSession userSession;

    public IdentityCodePresenter(PresenterHost host, String phone, String verificationId) {
        super(host);
        this.phone = phone;
        this.verificationId = verificationId;
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        EventSource eventSource = component != null ? component.coreComponent.eventSource() : new EventSource();
        userSession = component != null ? component.userSession() : null;
        authService = new PhoneAuthService(FirebaseAuth.getInstance());
        view = new IdentityCodeFlow(eventSource);
    }

    @Override
    public void onStart() {
        super.onStart();
        post(new Event(IdentityCodeFlow.Type.SHOW_IDENTITY, phone));
    }

    @Override
    public void onAction(Action action) {
        if (action.type != IdentityCodeFlow.Type.CODE_CHANGED) {
            return;
        }
        // A null payload counts as an empty code; trimming keeps spaces around a pasted code from
        // counting toward its length.
        String code = action.payload == null ? "" : action.payload.toString().trim();
        // Every edit clears the error first, so a wrong code stays flagged only until the user
        // types again.
        post(new Event(IdentityCodeFlow.Type.WRONG_CODE, false));
        // A partial code is never sent; a code of CODE_LENGTH or more digits is.
        if (code.length() < CODE_LENGTH) {
            return;
        }
        // Deferred so the check runs on subscription. Any error, not only a wrong code, shows the
        // error.
        disposables.add(Maybe.defer(new TaskCallable(verificationId, code, authService))
                .subscribe(this::signedIn, error -> post(new Event(IdentityCodeFlow.Type.WRONG_CODE, true))));
    }

    /**
     * The user is stored before SIGNED_IN is posted and the screen closes. Without a session, only
     * the event and navigation happen.
     */
    private void signedIn(Object userId) {
        if (userSession != null) {
            userSession.setUser(userId);
        }
        post(new Event(IdentityCodeFlow.Type.SIGNED_IN, userId));
        close();
        // Home opens only when the host is an AppView.
        if (host instanceof core.AppView) {
            ((core.AppView) host).showHome();
        }
    }
}
