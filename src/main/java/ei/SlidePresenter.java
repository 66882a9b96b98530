package ei;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * Base of the presenter of a sliding screen that shows progress while it works.
 */
public abstract class SlidePresenter extends BasePresenter<SlidePresenter.View> {
    public Object screen;

    public SlidePresenter(PresenterHost host) {
        super(host);
    }

    /**
     * Exposes the base class's view to subclasses and callers, so they can, for example, hide its
     * progress.
     */
    public View getView() {
        return view;
    }

    /**
     * The screen's view.
     */
    public interface View {
        void hideProgress();
    }
}
