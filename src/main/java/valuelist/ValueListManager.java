package valuelist;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewHolderFactory;

/**
 * A list of values on the given RecyclerView; the defaults flags (bit 3: nested scrolling, bit 5:
 * the second decoration) say which arguments keep their defaults (nested scrolling on, no second
 * decoration).
 */
public class ValueListManager extends ValueListManagerBase {
    public ValueListManager(RecyclerView view, ViewHolderFactory factory, RecyclerView.LayoutManager layoutManager,
            boolean nestedScrollingEnabled, RecyclerView.ItemDecoration decoration, RecyclerView.ItemDecoration divider,
            int defaults) {
        // Bit 3 (value 8) forces nested scrolling on, whatever the argument is; for example,
        // defaults 40 keeps it on.
        super(view, factory, layoutManager, (defaults & 8) != 0 || nestedScrollingEnabled, decoration);
        // Bit 5 (value 32) skips the divider, as does a null divider.
        if ((defaults & 32) == 0 && divider != null) {
            view.addItemDecoration(divider);
        }
    }
}
