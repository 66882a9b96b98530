package favorite;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of a favourite place; ResolverSupplier reads its message text.
 */
public abstract class FavoritePresenter extends BasePresenter<Object> {
    /**
     * Passes the host straight to the base presenter and keeps no state of its own.
     */
    public FavoritePresenter(PresenterHost host) {
        super(host);
    }
}
