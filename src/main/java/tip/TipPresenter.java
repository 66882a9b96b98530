package tip;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of the tip; ResolverSupplier reads the default text or the amount of the chosen tip.
 */
public abstract class TipPresenter extends BasePresenter<Object> {
    /**
     * Shows the default text instead of the chosen tip.
     */
    public boolean showDefault;

    /**
     * Subclasses supply how the chosen tip is turned into the amount's text.
     */
    public abstract Calculator calculator();

    /**
     * Works out the text of a tip amount from the tip chosen.
     */
    public interface Calculator {
        /**
         * Called with the chosen tip; returns the text shown.
         */
        String calculate(Object value);
    }

    public TipPresenter(PresenterHost host) {
        super(host);
    }
}
