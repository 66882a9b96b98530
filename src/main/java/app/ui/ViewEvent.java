package app.ui;

/**
 * A user action that an app.screen.BasePresenter takes in its onEvent (such as app.events.TimeEvent).
 */
public interface ViewEvent {
}
