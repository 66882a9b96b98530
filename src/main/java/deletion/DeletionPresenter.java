/*
 * Runs the delete-account screen. inject wires the API, the session and the DeletionFlow binder,
 * and onAction handles the binder's actions. Delete shows the progress and requests a deletion
 * code for the current user. On success, codeSent hides the progress and opens
 * DeletionConfirmationPresenter; cancel closes the screen.
 */
package deletion;

import accounts.UserSession;

import api.ProfileApi;

import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import app.presenter.BasePresenter;

import deletionconfirmation.DeletionConfirmationPresenter;

import events.Action;
import events.Event;

/**
 * The presenter of the delete-account screen: delete asks the backend to send the user a code
 * and opens the screen where the user confirms with it; cancel leaves.
 */
public class DeletionPresenter extends BasePresenter<DeletionFlow> {
    public ProfileApi profileApi;
    public UserSession userSession;

    public DeletionPresenter(PresenterHost host) {
        super(host);
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        profileApi = component.coreComponent.profileApi();
        userSession = component.userSession();
        view = new DeletionFlow(component.coreComponent.eventSource());
    }

    @Override
    public void onAction(Action action) {
        if (action.type == DeletionFlow.Type.CANCEL) {
            close();
        } else if (action.type == DeletionFlow.Type.DELETE) {
            // The progress shows first and the binder disables both buttons, so delete cannot be
            // tapped again while the request runs.
            post(new Event(DeletionFlow.Type.SHOW_PROGRESS, true));
            // firstElement takes only the current user, so the request is sent once instead of on
            // every later user change.
            disposables.add(userSession.observeUser().firstElement()
                    .flatMapCompletable(user -> profileApi.requestDeletion(user.toString()))
                    .subscribe(this::codeSent, error -> {
                        // Hiding the progress re-enables the buttons, so the user can try again.
                        logger.error(error, "The deletion code was not sent");
                        post(new Event(DeletionFlow.Type.SHOW_PROGRESS, false));
                    }));
        }
    }

    private void codeSent() {
        post(new Event(DeletionFlow.Type.SHOW_PROGRESS, false));
        host.present(this, () -> new DeletionConfirmationPresenter(host), null).subscribe();
    }
}
