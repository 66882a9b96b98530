package app.views;

import loading.LoaderSetters;
import loading.ViewLoader;
import observable.ObservableProperty;
import observable.StateFactory;
import observable.ViewModelFactory;
import pools.RecyclePool;
import viewbinding.ListPropertySupplier;
import viewbinding.ViewSetters;

import java.util.function.Supplier;

/**
 * Base presenter that binds a list property, a loader and a list property supplier to its view.
 * @param <TView> the bound view type
 */
public class ViewPresenter<TView extends HasBottomBar> extends StateFactory {

    /**
     * One pool of 24 is passed to both the adapter and the loader, so both draw from and return to
     * the same queue.
     */
    public final RecyclePool buffer = new RecyclePool(24);

    public ObservableProperty<TView, TView>.ListProperty adapter = new ObservableProperty.ListProperty(this, ViewSetters.LIST_SETTER, buffer);

    public ViewLoader<TView> loader = new ViewLoader<>(this, LoaderSetters.LOADER_SETTER, buffer);

    public Supplier<ObservableProperty<TView, TView>.ListProperty> factory = new ListPropertySupplier(this);

    public ViewPresenter(ViewModelFactory vmf) {
        super(vmf);
    }

    /**
     * The view is cast to TView before the superclass resets its queue, and then the shared pool
     * queue is cleared.
     */
    @Override
    public void resetQueue(Object view) {
        super.resetQueue((TView) view);

        // The pool shared by the adapter and the loader is emptied as well.
        buffer.queue.clear();
    }
}
