package app.destination.presenter;

/**
 * What a {@link Presenter} does on start and stop when it has nothing of its own to do.
 */
public final class PresenterDefaults {

    /**
     * Only static helpers; no instances.
     */
    private PresenterDefaults() {
    }

    /**
     * Does nothing, so a presenter without setup can delegate to it.
     */
    public static void start(Presenter presenter) {
    }

    public static void stop(Presenter presenter) {
    }
}
