package util;

/**
 * The pickup-time binder's name for {@link app.util.Strings}.
 */
public final class Strings {

    public static boolean isEmpty(String text) {
        // This delegates, so app.util.Strings decides what counts as empty.
        return app.util.Strings.isEmpty(text);
    }

    private Strings() {
    }
}
