package wrappers;

/**
 * Gives the results of its source to the screens.
 */
public final class ResultWrapper {
    public final Object source;

    /**
     * Any object, null included, is kept as given.
     */
    public ResultWrapper(Object source) {
        this.source = source;
    }
}
