package products;

import observable.FlagProperty;
import observable.StateFactory;
import observable.ViewModelFactory;

/**
 * The property holder of a product list: whether a price line is shown.
 */
public class ProductsViewModel extends StateFactory<Object> {
    /**
     * The flag belongs to this holder, and null is passed as its binder.
     */
    public final FlagProperty<Object> hasPrice = new FlagProperty<>(this, null);

    public ProductsViewModel(ViewModelFactory<?> factory) {
        super(factory);
    }
}
