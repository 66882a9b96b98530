package binding;

import app.screen.ServiceListView;

import java.util.function.BiConsumer;

/**
 * Binds a list screen's group: gives the view the group's handler and binds its logout button.
 */
public final class BindingAccessor implements BiConsumer<Object, Object> {
    /**
     * Holds no state, so one shared instance serves every screen.
     */
    public static final BindingAccessor INSTANCE = new BindingAccessor();

    @Override
    public void accept(Object view, Object property) {
        // The property must be a BoundProperty and the view a ServiceListView, or these casts
        // throw ClassCastException.
        BoundProperty group = (BoundProperty) property;
        ServiceListView screen = (ServiceListView) view;
        // The handler is set before the logout button is bound.
        screen.setHandler((core.ViewModelHandler) group.input.handler);
        group.bindWidget(screen.logoutButton());
    }
}
