package joinreferral;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of joining a referral; ResolverSupplier reads its error texts.
 */
public abstract class JoinReferralPresenter extends BasePresenter<Object> {
    /**
     * Only passes the host on; subclasses supply the rest.
     */
    public JoinReferralPresenter(PresenterHost host) {
        super(host);
    }
}
