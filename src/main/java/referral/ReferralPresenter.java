package referral;

import app.host.PresenterHost;
import app.presenter.BasePresenter;
import locale.LocaleInfo;
import locale.UnitInfo;

/**
 * The presenter of the referral screen: its error texts and the label of the payment location.
 */
public abstract class ReferralPresenter extends BasePresenter<Object> {
    /**
     * The locale that the location label is written for.
     */
    public abstract LocaleInfo localeInfo();

    /**
     * The distance units of the location label.
     */
    public abstract UnitInfo unitInfo();

    /**
     * Subclasses give localeInfo and unitInfo; the host goes to BasePresenter.
     */
    public ReferralPresenter(PresenterHost host) {
        super(host);
    }
}
