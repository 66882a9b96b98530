package app.delivery;

import java.util.Objects;

/**
 * Shows a single image and closes on exit; every other action is ignored.
 */
public class ImagePresenter extends ah.BasePresenter<xk.ImageViewerView> {

    public ImagePresenter(xa.ScreenHost<yh.AppState, yh.AppActions> host, eb.ImageSource<?> attributes) {
        super(host);
        mapper = cd.CommandMappers.IMAGE;
        // The show command is dispatched in the constructor, before inject has created the view.
        dispatch(mapper.apply(aj.ImageCommand.Type.SHOW_IMAGE, attributes));
    }

    @Override
    public void inject(app.order.Component root) {
        app.order.AppComponent c = (app.order.AppComponent) root;
        fc.UiFactory factory = c.core.viewFactory();
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        xk.ImageViewerView x = new xk.ImageViewerView(factory);
        this.view = x;
    }

    @Override
    public bb.Screen.Transition getBackTransition() {
        return bb.Screen.Transition.TO_BOTTOM;
    }

    @Override
    public void handleAction(fc.UiAction action) {
        if (((bj.ImageAction) action).type == bj.ImageAction.Type.EXIT) {
            close();
        }
    }
}
