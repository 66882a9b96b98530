package viewbinding;

import java.util.function.Supplier;

import app.views.ViewPresenter;

import observable.ObservableProperty;

/**
 * Makes further list properties for a holder, sharing its pool.
 */
@SuppressWarnings("rawtypes")
public final class ListPropertySupplier implements Supplier {
    public final ViewPresenter owner;

    public ListPropertySupplier(ViewPresenter owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        // Each call makes a new ListProperty of the owner. All of them share the owner's buffer,
        // and none finds a widget.
        return owner.new ListProperty(ViewSetters.LIST_SETTER, owner.buffer);
    }
}
