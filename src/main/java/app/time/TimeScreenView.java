package app.time;

import app.ui.ViewContext;

import crossing.screen.CrossPresenter;

/**
 * The pickup-time presenter's name for its screen's binder, {@link CrossPresenter}.
 */
public class TimeScreenView extends CrossPresenter {
    public TimeScreenView(ViewContext context) {
        // Adds nothing; the context goes straight to CrossPresenter.
        super(context);
    }
}
