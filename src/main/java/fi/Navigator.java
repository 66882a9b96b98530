package fi;

/**
 * Opens what a screen links to (a web page, another screen) for a presenter.
 */
public interface Navigator {
    /** Opens the target; the answer tells when it is open. */
    Object open(Object target);
}
