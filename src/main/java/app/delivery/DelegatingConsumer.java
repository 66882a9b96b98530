/*
 * Forwards each received item to one of two handler callbacks: kind 0 calls onAdded, and any other
 * kind calls onRemoved.
 */
package app.delivery;

import items.ItemChange;
import io.reactivex.functions.Consumer;
import items.ItemChangeHandler;

public final class DelegatingConsumer implements Consumer {

    public final int kind;

    public final ItemChangeHandler target;

    public DelegatingConsumer(ItemChangeHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The item is cast to ItemChange on both paths, so any other type fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                target.onAdded((ItemChange) obj);
                return;
            default:
                target.onRemoved((ItemChange) obj);
                return;
        }
    }

}
