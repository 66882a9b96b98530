package xa;

/**
 * The host of presenters as the address picker names it (see app.host.PresenterHost); its type
 * arguments name the app's state and actions as the yh package does.
 *
 * @param <S> the app state
 * @param <A> the app's actions
 */
public interface ScreenHost<S, A> extends app.host.PresenterHost<core.AppState, core.AppComponent> {
}
