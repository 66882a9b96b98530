package app.wallet.validation;

import java.util.regex.Pattern;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of an input screen; its hint comes from the shared texts.
 */
public abstract class InputPresenter extends BasePresenter<Object> {
    /**
     * What the input accepts: digits.
     */
    public static final Pattern INPUT_PATTERN = Pattern.compile("\\d*");

    /**
     * Told of the input's result; cleared when the request ends.
     */
    public Object listener;

    /**
     * Whether the input is being sent.
     */
    public boolean inProgress;

    /**
     * A subclass gives the hint; this class only keeps the listener and the progress flag.
     */
    public InputPresenter(PresenterHost host) {
        super(host);
    }

    /**
     * Only stores the flag; the screen learns of it elsewhere.
     */
    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * Sends the input; one request at a time.
     */
    public class SubmitTask {
        /**
         * The presenter this task sends for.
         */
        public final InputPresenter outer = InputPresenter.this;
        public io.reactivex.disposables.Disposable pending;
    }
}
