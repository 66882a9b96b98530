package di;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

/**
 * Base of a dialog's presenter: it sends one request at a time, shows progress meanwhile and
 * is dismissed when done.
 */
public abstract class DialogPresenter extends BasePresenter<DialogPresenter.View> {
    public Disposable pending;

    public DialogPresenter(PresenterHost host) {
        super(host);
    }

    /**
     * Exposes the base class's view to callers outside the presenter.
     */
    public View getView() {
        return view;
    }

    /**
     * Dismissing closes the presenter through the base class's close.
     */
    public void dismiss() {
        close();
    }

    /**
     * The dialog's view.
     */
    public interface View {
        void hideProgress();
    }
}
