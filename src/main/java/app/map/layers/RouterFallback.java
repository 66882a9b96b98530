package app.map.layers;

import com.lanviren.core.log.Logger;

import app.logging.LoggerFactory;

import io.reactivex.Completable;

/**
 * What a screen opening does while another one runs: nothing, but it is logged with its code.
 */
public final class RouterFallback implements ScreenRouter.Opening {
    static final Logger LOGGER = LoggerFactory.getLogger(RouterFallback.class);
    public final ScreenRouter router;
    public final int code;

    public RouterFallback(ScreenRouter router, int code) {
        this.router = router;
        this.code = code;
    }

    @Override
    public Completable open(app.presenter.BasePresenter<?> from) {
        // The skipped opening is only logged, at debug level.
        LOGGER.debug("screen opening " + code + " skipped: another one runs");
        // Completes at once, so the caller's chain goes on as if the screen had closed.
        return Completable.complete();
    }
}
