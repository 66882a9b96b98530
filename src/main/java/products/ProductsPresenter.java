package products;

import app.host.PresenterHost;
import app.presenter.BasePresenter;
import model.PriceUnit;

/**
 * The presenter of a product list: its list text and the price line of its products.
 */
public abstract class ProductsPresenter extends BasePresenter<Object> {
    /**
     * The screen's property holder (a ProductsViewModel).
     */
    public Object viewModel;

    /**
     * The unit that prices are given for.
     */
    public PriceUnit unitInfo(PriceUnit unit) {
        // Returns the unit unchanged. Subclasses may override this to give another.
        return unit;
    }

    public ProductsPresenter(PresenterHost host) {
        super(host);
    }
}
