package ch;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

/**
 * Base of a details presenter that sends one request at a time.
 */
public abstract class DetailsPresenter extends BasePresenter<Object> {
    /**
     * The request in flight, or null.
     */
    public Disposable pending;

    /**
     * Only hands the host to BasePresenter. No request is pending at first.
     */
    public DetailsPresenter(PresenterHost host) {
        super(host);
    }
}
