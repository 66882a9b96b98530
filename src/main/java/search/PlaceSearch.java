package search;

import io.reactivex.functions.Function;

import usecase.CachedLoader;

/**
 * The search of places by name: it asks the backend through the client that {@code apiHolder}
 * holds once it is created.
 */
public final class PlaceSearch {
    /** The search type that looks places up by name. */
    public static final int TYPE_NAME = 1;

    /** The backend's answer as the list of places found. */
    public static final Function<Object, Object> RESULT_MAPPER = response -> response;

    public final CachedLoader.Holder apiHolder;

    /**
     * The holder is kept rather than its client, so a client created later is still reached.
     */
    public PlaceSearch(CachedLoader.Holder apiHolder) {
        this.apiHolder = apiHolder;
    }
}
