/*
 * Shows a full-screen image. The constructor posts a SHOW_IMAGE command built from the given
 * source, inject builds the viewer, and an EXIT action closes the screen, which leaves toward the
 * bottom.
 */
package app.delivery;

import java.util.Objects;

public class ImagePresenter extends app.presenter.BasePresenter<xk.ImageViewerView> {

    public ImagePresenter(app.host.PresenterHost<core.AppState, core.AppComponent> host, eb.ImageSource<?> attributes) {
        super(host);
        stateFactory = cd.CommandMappers.IMAGE;
        // The command is posted from the constructor, before inject has built the view.
        post(stateFactory.apply(aj.ImageCommand.Type.SHOW_IMAGE, attributes));
    }

    @Override
    public void inject(app.order.AppGraph root) {
        app.order.AppComponent c = (app.order.AppComponent) root;
        events.EventSource factory = c.coreComponent.eventSource();
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        xk.ImageViewerView x = new xk.ImageViewerView(factory);
        this.view = x;
    }

    @Override
    public framework.LayoutDirectional.Transition getTransition() {
        return framework.LayoutDirectional.Transition.TO_BOTTOM;
    }

    @Override
    public void onAction(events.Action action) {
        // Every action other than EXIT is ignored.
        if (((bj.ImageAction) action).type == bj.ImageAction.Type.EXIT) {
            close();
        }
    }
}
