/*
 * Shows a web page for the given item. The constructor posts a POST_URL command with it, inject
 * builds the web view, and an EXIT action closes the screen; all other actions are ignored.
 */
package app.delivery;

import java.util.Objects;

public class PostUrlPresenter extends app.presenter.BasePresenter<zk.WebPageView> {

    public PostUrlPresenter(app.host.PresenterHost<core.AppState, core.AppComponent> host, webbrowser.WebItem dialog) {
        super(host);
        // Posted once at construction, ahead of the view that inject builds.
        post(new aj.WebPageCommand(aj.WebPageCommand.Type.POST_URL, dialog));
    }

    @Override
    public void inject(app.order.AppGraph root) {
        app.order.AppComponent c = (app.order.AppComponent) root;
        events.EventSource factory = c.coreComponent.eventSource();
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        zk.WebPageView x = new zk.WebPageView(factory);
        this.view = x;
    }

    @Override
    public void onAction(events.Action action) {
        if (((bj.WebPageAction) action).type == bj.WebPageAction.Type.EXIT) {
            close();
        }
    }
}
