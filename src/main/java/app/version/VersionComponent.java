package app.version;

/**
 * A library version reported by the app, read from the context by a VersionExtractor.
 */
public interface VersionComponent {
    /** Reads a version string from a context. */
    interface VersionExtractor<T> {
        /**
         * Each extractor reads one version string from a context of type T.
         */
        String extract(T context);
    }
}
