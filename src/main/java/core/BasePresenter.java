package core;

/**
 * A presenter that sends commands to its screen's view binder.
 */
public interface BasePresenter {
    /**
     * Each command goes to the view binder of this presenter's screen.
     */
    void emit(Object command);
}
