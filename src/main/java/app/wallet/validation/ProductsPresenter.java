package app.wallet.validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import app.phone.Formatter;
import app.presenter.BasePresenter;

import events.Event;

import io.reactivex.Single;

import items.ListItem;

import sa.Holder;

import sg.Item;

import vh.Estimate;

import yh.ProductsView;

import zd.Product;

/**
 * Base of the presenters of a product list with price estimates: it keeps the rows, the row the
 * user selected, and the loader of the products' estimates.
 *
 * @param <V> the view binder
 * @param <S> the state of the host
 * @param <C> the component of the host
 */
public abstract class ProductsPresenter<V, S, C> extends BasePresenter<V> {
    public final List<Product> products;
    public final List<Item> items = new ArrayList<>();
    public Holder apiHolder;
    public Formatter formatter;
    public final EstimateLoader<S> priceLoader;

    /**
     * The row the user selected, or null.
     */
    public ListItem selection;

    /**
     * Tags of the list for analytics, or null.
     */
    public String tags;

    /**
     * Needs the host's state, so the loader is made only after super(host) has set the host.
     */
    public ProductsPresenter(PresenterHost<S, C> host, List<Product> products) {
        super(host);
        this.products = products;
        // The loader's model is the host state at construction; a later state does not reach it.
        this.priceLoader = new EstimateLoader<>(products, getModel());
    }

    @SuppressWarnings("unchecked")
    public S getModel() {
        // The cast is unchecked; a host whose state is not an S fails only where the result is
        // used.
        return (S) host.getState();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(AppGraph graph) {
        // The graph must be an AppComponent, or this throws ClassCastException.
        view = (V) new ProductsView(((AppComponent) graph).coreComponent.eventSource());
    }

    /**
     * Adds the row and shows the rows.
     */
    public void addItem(Item item) {
        items.add(item);
        // Posts a copy, so rows added later do not change a list already shown.
        post(new Event(ProductsView.Type.SHOW_ITEMS, new ArrayList<>(items)));
    }

    public void onItemSelected(ListItem item) {
        selection = item;
    }

    /**
     * Keeps the estimates as rows of the list; gives the rows made.
     */
    public Single<List<Item>> saveItems(Collection<Estimate> estimates) {
        // Runs on each subscription: subscribing twice adds the same rows twice.
        return Single.fromCallable(() -> {
            List<Item> saved = new ArrayList<>();
            for (Estimate estimate : estimates) {
                saved.add(new Item(estimate.product.id, estimate.product.name));
            }
            // Added to the kept rows but not posted; the screen shows them on the next addItem.
            items.addAll(saved);
            return saved;
        });
    }
}
