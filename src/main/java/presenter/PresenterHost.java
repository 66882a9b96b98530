package presenter;

/**
 * The host of presenters (see app.host.PresenterHost).
 *
 * @param <S> the app state
 * @param <C> the app component
 */
public interface PresenterHost<S, C> extends app.host.PresenterHost<S, C> {
}
