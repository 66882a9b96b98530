package itemview;

/**
 * A plain list row.
 */
public final class ItemViewHolder {
    /**
     * Private constructor, so the class only namespaces the Binding interface.
     */
    private ItemViewHolder() {
    }

    /**
     * The row's view as a binder fills it: its one line of text.
     */
    public interface Binding extends binding.ViewHolder {
        contract.AddressLinePresenter value();
    }
}
