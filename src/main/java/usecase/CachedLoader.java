package usecase;

import io.reactivex.Observable;

/**
 * A cached value with its refresher: {@code source} emits the cached value each time it changes,
 * and {@code refresherHolder} holds what reloads the value once it has expired.
 */
public class CachedLoader {
    public final Source source;
    public final Holder refresherHolder;

    public CachedLoader(Source source, Holder refresherHolder) {
        this.source = source;
        this.refresherHolder = refresherHolder;
    }

    /** Emits the cached value, again on every change. */
    public interface Source {
        Observable<Object> observe();
    }

    /** Holds the refresher, set once it is created. */
    public static final class Holder {
        /**
         * This field is public and not final, so the refresher can be set after the holder exists.
         * It holds whatever was given until then, which may be null.
         */
        public Object instance;

        public Holder(Object instance) {
            this.instance = instance;
        }
    }
}
