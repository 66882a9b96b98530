package app.delivery;

import java.util.Objects;

/**
 * Opens a web page with a POST request and closes on exit.
 */
public class PostUrlPresenter extends ah.BasePresenter<zk.WebPageView> {

    public PostUrlPresenter(xa.ScreenHost<yh.AppState, yh.AppActions> host, zk.PostRequest dialog) {
        super(host);
        // Dispatched before inject creates the view.
        dispatch(new aj.WebPageCommand(aj.WebPageCommand.Type.POST_URL, dialog));
    }

    @Override
    public void inject(app.order.Component root) {
        app.order.AppComponent c = (app.order.AppComponent) root;
        fc.UiFactory factory = c.core.viewFactory();
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        zk.WebPageView x = new zk.WebPageView(factory);
        this.view = x;
    }

    @Override
    public void handleAction(fc.UiAction action) {
        if (((bj.WebPageAction) action).type == bj.WebPageAction.Type.EXIT) {
            close();
        }
    }
}
