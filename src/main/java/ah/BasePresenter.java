package ah;

import app.order.AppGraph;

import events.Action;

/**
 * The presenter base under the names the address picker's code uses: it starts with
 * {@link #onEnter}, takes the user's actions in {@link #handleAction}, is injected from the
 * component through {@link #inject(app.order.Component)} and names its transition in
 * {@link #getBackTransition}.
 *
 * @param <V> the view binder
 */
public abstract class BasePresenter<V> extends app.presenter.BasePresenter<V> {
    public BasePresenter(xa.ScreenHost<?, ?> host) {
        super(host);
    }

    @Override
    public final void inject(AppGraph graph) {
        // Final, so subclasses inject from the component only; a graph of another type fails the
        // cast.
        inject((app.order.Component) graph);
    }

    public abstract void inject(app.order.Component root);

    @Override
    public void onStart() {
        // The base start runs first, so onEnter sees an already started presenter.
        super.onStart();
        onEnter();
    }

    /**
     * The screen shows; subclasses subscribe here.
     */
    public void onEnter() {
    }

    @Override
    public void onAction(Action action) {
        // Every action goes to handleAction, which ignores it unless a subclass overrides it.
        handleAction(action);
    }

    public void handleAction(fc.UiAction action) {
    }

    /**
     * The transition is the back transition's, when one is named.
     */
    @Override
    public framework.LayoutDirectional.Transition getTransition() {
        bb.Screen.Transition back = getBackTransition();
        // Without a back transition the base transition applies.
        return back != null ? back.transition() : super.getTransition();
    }

    public bb.Screen.Transition getBackTransition() {
        return null;
    }
}
