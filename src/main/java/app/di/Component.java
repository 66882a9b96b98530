package app.di;

/**
 * The graph as an app.screen.BasePresenter is injected from (app.order.AppComponent is one).
 */
public interface Component {
}
