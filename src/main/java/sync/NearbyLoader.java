package sync;

import io.reactivex.Single;

import domain.Location;

/**
 * Loads what is near a point.
 */
public class NearbyLoader {
    public final Api api;

    public NearbyLoader(Api api) {
        this.api = api;
    }

    /** The backend's call. */
    public interface Api {
        /**
         * One untyped answer, or an error, per call.
         */
        Single<Object> load(Location point);
    }
}
