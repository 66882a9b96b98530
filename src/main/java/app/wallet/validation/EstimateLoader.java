package app.wallet.validation;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import vh.Estimate;

import zd.Product;

/**
 * Loads the price estimates of a list of products, from their listed prices. A loader that was
 * cancelled keeps what it had.
 *
 * @param <M> the model the products belong to
 */
public class EstimateLoader<M> {
    public final List<Product> list;
    public final M model;
    public boolean cancelled;
    public Disposable subscription;
    public Map<Product, Estimate> estimates;

    public EstimateLoader(List<Product> list, M model) {
        this.list = list;
        this.model = model;
    }

    /**
     * Loads the estimates of the products that have a price; does nothing without products.
     */
    public void load() {
        if (list == null) {
            return;
        }
        // Products without a price are left out; an empty list gives an empty map. The
        // subscription is kept so the load can be stopped.
        subscription = Observable.fromIterable(list)
                .filter(product -> product.price != null)
                .toMap(product -> product, product -> new Estimate(product, product.price))
                .subscribe(loaded -> {
                    // Checked when the result arrives, so a loader cancelled meanwhile keeps its
                    // earlier estimates.
                    if (!cancelled) {
                        estimates = loaded;
                    }
                });
    }
}
