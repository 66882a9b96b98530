package app.presenter;

/**
 * A list screen's presenter part; its {@link ItemBinder} shows one item in a row.
 */
public final class ListPresenter {

    private ListPresenter() {
    }

    /** Shows an item in a row. */
    public interface ItemBinder {
        /**
         * Called for each row shown; the item's type is up to the binder.
         */
        void bind(Object item);
    }
}
