package di;

import app.delivery.OrderPresenter;

/**
 * Makes sure the user has signed in with a phone number before the route starts: without one
 * the phone sign-in screen opens, and the flow goes on once the user signed in. {@code required}
 * stops the flow when the user leaves that screen without signing in.
 */
public class RegisterPhoneStep extends Step {
    public final boolean required;

    public RegisterPhoneStep(FlowHost host, OrderPresenter presenter, boolean required) {
        super(host, presenter);
        this.required = required;
    }

    @Override
    public boolean needed() {
        return !signedIn(presenter);
    }

    static boolean signedIn(OrderPresenter presenter) {
        // Only the order app's component can report a sign-in; any other component counts as not
        // signed in.
        core.AppComponent component = presenter.getModel().component;
        return component instanceof app.order.AppComponent
                && ((app.order.AppComponent) component).userSession().loggedIn;
    }

    @Override
    public void run(Runnable next, Runnable stop) {
        presenter.disposables.add(presenter.host.host.present(presenter,
                () -> new app.registration.terms.PhoneSignInPresenter(presenter.host.host), null)
                .subscribe(result -> next.run(), error -> stop.run(), () -> {
                    // An optional step goes on even when the user did not sign in.
                    if (signedIn(presenter) || !required) {
                        next.run();
                    } else {
                        stop.run();
                    }
                }));
    }
}
