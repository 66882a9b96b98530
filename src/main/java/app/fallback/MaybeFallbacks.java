package app.fallback;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import java.util.concurrent.TimeoutException;

/**
 * What a Maybe goes on with after an error.
 */
public final class MaybeFallbacks implements Function<Throwable, MaybeSource<Object>> {
    /**
     * A timeout ends the Maybe empty; other errors go on.
     */
    public static final MaybeFallbacks ON_TIMEOUT = new MaybeFallbacks();

    @Override
    public MaybeSource<Object> apply(Throwable error) {
        // Only java.util.concurrent.TimeoutException ends empty. app.errors.TimeoutError is not
        // one, so it goes on as an error.
        return error instanceof TimeoutException ? Maybe.empty() : Maybe.error(error);
    }
}
