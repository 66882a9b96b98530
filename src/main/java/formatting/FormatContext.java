package formatting;

import app.presenter.BasePresenter;

/**
 * The presenter that a text is built for, whose locale and formatters the text uses.
 */
public class FormatContext {
    /**
     * Fixed at construction; one context serves one presenter.
     */
    public final BasePresenter<?> presenter;

    public FormatContext(BasePresenter<?> presenter) {
        this.presenter = presenter;
    }
}
