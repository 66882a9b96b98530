package app.map.layers;

import io.reactivex.Completable;

import zd.Product;

/**
 * Opens the wallet to pay into the given wallet product (the wallet in debt).
 */
public final class ProductAction implements ScreenRouter.Opening {
    public final ScreenRouter router;
    public final Product product;
    public final int type;

    public ProductAction(ScreenRouter router, Product product, int type) {
        this.router = router;
        this.product = product;
        this.type = type;
    }

    @Override
    public Completable open(app.presenter.BasePresenter<?> from) {
        // Completes as the module's hideLayer does for the opening presenter.
        return router.module.hideLayer(from);
    }
}
