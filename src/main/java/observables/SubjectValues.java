package observables;

import app.region.ResultSubject;

/**
 * Reads published values.
 */
public final class SubjectValues {
    private SubjectValues() {
    }

    /**
     * The subject's last published value, or null before the first.
     */
    public static <T> T current(ResultSubject<T> subject) {
        // The value is a snapshot. Later publications do not change what was returned.
        return subject.current();
    }
}
