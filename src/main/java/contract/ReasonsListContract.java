package contract;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import ui.ItemListView;

/**
 * A list of reasons to pick from as a presenter sees it: the binder fills each row from its
 * reason, and the listener hears of the reason the user taps.
 */
public interface ReasonsListContract extends ItemListView<Object> {
    /**
     * Both arguments are Object, the row and its reason; cast each before use.
     */
    void setRowBinder(BiConsumer<Object, Object> binder);

    void setClickListener(Consumer<Object> listener);
}
