package deletionconfirmation;

import accounts.UserSession;

import api.ProfileApi;

import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import app.presenter.BasePresenter;
import app.registration.terms.PhoneSignInPresenter;

import events.Action;
import events.Event;

/**
 * The presenter of the screen that confirms the account's deletion: confirm sends the code the
 * user typed to the backend; when the backend deletes the account the session ends and the app
 * returns to sign-in, and a wrong code shows its error.
 */
public class DeletionConfirmationPresenter extends BasePresenter<DeletionConfirmationFlow> {
    public ProfileApi profileApi;
    public UserSession userSession;
    /**
     * Starts empty, so a confirm that comes before any typing is ignored.
     */
    public String code = "";

    public DeletionConfirmationPresenter(PresenterHost host) {
        super(host);
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        profileApi = component.coreComponent.profileApi();
        userSession = component.userSession();
        view = new DeletionConfirmationFlow(component.coreComponent.eventSource());
    }

    @Override
    public void onAction(Action action) {
        if (action.type == DeletionConfirmationFlow.Type.CODE_CHANGED) {
            // A null payload counts as empty, and the code is trimmed, so a code of spaces only
            // keeps confirm disabled.
            code = action.payload == null ? "" : action.payload.toString().trim();
            // Every change of the code takes away the earlier wrong-code error.
            post(new Event(DeletionConfirmationFlow.Type.WRONG_CODE, false));
            post(new Event(DeletionConfirmationFlow.Type.ENABLE_CONFIRM, !code.isEmpty()));
        } else if (action.type == DeletionConfirmationFlow.Type.CONFIRM && !code.isEmpty()) {
            // Only the first user the session reports is taken, so one tap sends one request; any
            // failure of it shows the wrong-code error.
            disposables.add(userSession.observeUser().firstElement()
                    .flatMapCompletable(user -> profileApi.deleteAccount(user.toString(), code))
                    .subscribe(this::deleted, error -> post(new Event(DeletionConfirmationFlow.Type.WRONG_CODE, true))));
        }
    }

    @SuppressWarnings("unchecked")
    private void deleted() {
        // The session ends before the host restarts on the sign-in screen.
        userSession.signOut();
        host.restart(() -> new PhoneSignInPresenter(host));
    }
}
