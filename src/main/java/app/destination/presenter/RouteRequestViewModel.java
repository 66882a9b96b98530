/*
 * Builds the route request screen's properties, each tied to a part of a WaypointsView through the
 * getter or binder it is given. RouteRequestFlow writes values, visibility and items into these
 * properties and merges their event and click streams into its actions. The hints list passes only
 * taps on, and the progress and done controls start hidden.
 */
package app.destination.presenter;

import contract.ListContract;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import observable.StateFactory;
import observable.ViewModelFactory;

import views.HasToolbar;

import waypoints.WaypointsView;

/**
 * The properties of the route request screen: the pickup and destination fields, the hints with
 * their "select on map" row, the search progress and the toolbar's done action.
 */
public class RouteRequestViewModel extends StateFactory<WaypointsView> {
    public final InputProperty pickup;
    public final InputProperty destination;
    public final ButtonProperty selectOnMap;
    public final Property hints;
    public final Property progress;
    public final ButtonProperty done;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RouteRequestViewModel(ViewModelFactory factory) {
        super(factory);
        pickup = createInput((Function<WaypointsView, Object>) WaypointsView::getFirstAddressInput);
        destination = createInput((Function<WaypointsView, Object>) WaypointsView::getSecondAddressInput);
        selectOnMap = new ButtonProperty((Function<WaypointsView, Object>) WaypointsView::getHintsView);
        // Binding the hints gives the list the property's current items and turns a tapped item
        // into an event on the property's stream, which the flow maps to SELECT_HINT.
        hints = new Property((BiConsumer<WaypointsView, Property>) (view, property) -> {
            ListContract list = view.getHintsItems();
            list.setItems((List) property.items);
            list.setListener(new ListContract.Listener() {
                @Override
                public void onItemClicked(Object item) {
                    property.events.onNext(item);
                }

                // Hints cannot be swiped or reordered, so these callbacks do nothing.
                @Override
                public void onItemSwiped(int position) {
                }

                @Override
                public void onItemMoved(int from, int to) {
                }
            });
        });
        // The progress and done controls are reached by casting the view to HasToolbar, so the
        // bound view must implement it or the cast throws.
        progress = new Property((Function<Object, Object>) view -> ((HasToolbar) view).getProgress());
        // Progress and done stay hidden until SHOW_PROGRESS or SHOW_TOOLBAR_ACTION turns them on.
        progress.visible = false;
        done = new ButtonProperty((Function<Object, Object>) view -> ((HasToolbar) view).getRightButton());
        done.visible = false;
    }
}
