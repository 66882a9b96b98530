package di;

import app.delivery.OrderPresenter;

/**
 * The location policy must be accepted before a route starts: while it is not, the flow stops and
 * the screen shows the policy notice.
 */
public class LocationPolicyStep extends Step {

    public LocationPolicyStep(FlowHost host, OrderPresenter presenter) {
        super(host, presenter);
    }

    @Override
    public boolean needed() {
        return presenter.locationPolicy.notAccepted();
    }

    @Override
    public void run(Runnable next, Runnable stop) {
        String text = presenter.host.appConfig.locationPolicyText.get();
        presenter.dispatch(presenter.stateFactory.apply(aj.OrderViewAction.Type.SHOW_LOCATION_POLICY_NOTIFICATION, text));
        // Stops after showing the notice; the route's steps run again only when the flow is
        // started anew.
        stop.run();
    }
}
