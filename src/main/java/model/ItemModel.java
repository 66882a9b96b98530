package model;

import java.util.function.BiConsumer;

/**
 * An item of a list with what shows it on its row's view and what a tap on the row does.
 *
 * @param <V> the row's view
 * @param <I> the item
 */
public class ItemModel<V, I> {
    public final I item;
    public final BiConsumer<V, I> binder;
    /**
     * Kept for the caller to run on a tap; bind never uses it.
     */
    public final Runnable onClick;

    public ItemModel(I item, BiConsumer<V, I> binder, Runnable onClick) {
        this.item = item;
        this.binder = binder;
        this.onClick = onClick;
    }

    public void bind(V view) {
        // The view is passed in on each call, so the model binds to whichever row view currently
        // shows it.
        binder.accept(view, item);
    }
}
