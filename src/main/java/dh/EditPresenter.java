package dh;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * Base of a presenter that edits an input and saves it once valid.
 */
public abstract class EditPresenter extends BasePresenter<Object> {
    public Object input;
    /**
     * Checks the input; strict is passed through to the validator as given.
     */
    public Validator validator;

    public EditPresenter(PresenterHost host) {
        super(host);
    }

    /**
     * Checks an input.
     */
    public interface Validator {
        boolean isValid(Object input, boolean strict);
    }
}
