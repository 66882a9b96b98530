package app.map.layers;

import io.reactivex.Completable;

/**
 * Opens a screen of the map layer module by its type (2: the wallet's onboarding).
 */
public final class RouterAction implements ScreenRouter.Opening {
    public final ScreenRouter router;
    public final int type;

    public RouterAction(ScreenRouter router, int type) {
        this.router = router;
        this.type = type;
    }

    @Override
    public Completable open(app.presenter.BasePresenter<?> from) {
        // Same as router.open with this action's type; completes when the screen closes.
        return router.open(from, type);
    }
}
