package app.map.layers;

import java.util.List;
import io.reactivex.Completable;

import zd.Product;

/**
 * Opens the wallet's top-up for the account's products (null when it has none).
 */
public final class ProductListAction implements ScreenRouter.Opening {
    public final ScreenRouter router;
    public final List<Product> products;
    public final int type;

    public ProductListAction(ScreenRouter router, List<Product> products, int type) {
        this.router = router;
        this.products = products;
        this.type = type;
    }

    @Override
    public Completable open(app.presenter.BasePresenter<?> from) {
        // Opens the module screen of type 16 for the opening presenter.
        return router.open(from, 16);
    }
}
