package actions;

import app.screen.ServiceListView;

import java.util.function.Consumer;

/**
 * Consumers of a list screen's view that show its items again.
 */
public final class ItemActions {
    /**
     * The view must be a ServiceListView, or the cast throws.
     */
    public static final Consumer<Object> refreshItems = view -> ((ServiceListView) view).refreshItems();

    private ItemActions() {
    }
}
