/*
 * Drives the order-map screen: the constructor sets up the presenter's exit icon, callbacks and
 * hint-list mode, onEvent turns each incoming update into presenter state, and actions merges the
 * presenter's clicks and input changes into one stream of order-map actions. createPresenter
 * supplies the OrderMapPresenter that every other method reaches through the inherited presenter
 * field, always cast to that type. Saved addresses become AddressItem rows, which the hint list
 * diffs by place id and filters by their favourite flag.
 */
package app.map;

import actions.OrderMapAction;

import address.SavedAddress;

import binding.ClickToAction;

import diff.DiffItem;

import events.Event;
import events.EventSource;

import geo.GeoPoint;
import geo.PlaceKind;

import ids.ActionId;

import io.reactivex.Observable;

import java.util.Collection;

import lists.ListMode;

import mapping.ActionMappers;

import rx.Streams;

import app.views.BaseFlow;

import ui.ItemListView;
import ui.WidgetView;

import updates.OrderMapUpdate;

import util.AddressFormat;
import util.AddressLines;
import util.Equality;
import util.GeoUtils;
import util.ListUtils;

import viewmodel.StateFactory;

import viewtype.SingleViewType;

public class OrderMapEvents
       extends BaseFlow {

    public OrderMapEvents(EventSource eventSource) {
        super(eventSource);
        ((OrderMapPresenter) presenter).exitButton.icon.setValue(assets.icon("CROSS"));
        ((OrderMapPresenter) presenter).pointSelection.hint.bind(new OrderMapCallback(this, 0));
        ((OrderMapPresenter) presenter).addressSelection.icon.bind(new OrderMapCallback(this, 1));
        ((OrderMapPresenter) presenter).hintSelection.mode = ListMode.EXCLUDE_FAVORITE;
        WidgetView hintsView = ((OrderMapPresenter) presenter).hintSelection.view;
        if (hintsView != null) {
            ((ItemListView) hintsView).refresh();
        }
    }

    /**
     * One hint row built from a saved address: key is the place id, and label and subtitle are the
     * address's two formatted lines.
     */
    public class AddressItem
           implements DiffItem {
        public final String key;
        public final String label;
        public final String subtitle;
        public final boolean favourite;

        public AddressItem(SavedAddress address) {
            favourite = address.favourite;
            key = address.place.id;
            AddressLines lines = address.lines(OrderMapEvents.this.addressFormatter);
            label = lines.primary;
            subtitle = lines.secondary;
        }

        @Override
        public Object viewType() {
            return SingleViewType.INSTANCE;
        }

        /**
         * Only the two text lines count as content, so a change in the favourite flag alone does
         * not mark the row changed. The cast assumes the differ only compares AddressItems.
         */
        @Override public boolean isSameContent(DiffItem newItem) {
            AddressItem other = (AddressItem) newItem;
            return Equality.equal(label,      other.label)
                && Equality.equal(subtitle,   other.subtitle);
        }

        @Override public boolean isSameItem(DiffItem newItem) {
            AddressItem other = (AddressItem) newItem;
            return Equality.equal(key, other.key);
        }

        /**
         * Shows the label and the subtitle on the row's address lines.
         */
        @Override
        public void bind(Object row) {
            waypoints.WaypointsView.WaypointItem item = (waypoints.WaypointsView.WaypointItem) row;
            item.getFirstAddressLine().setValue(label);
            item.getSecondAddressLine().setValue(subtitle);
        }
    }

    @Override
    public void onEvent(Event event) {
        OrderMapUpdate update = (OrderMapUpdate) event;
        // Cases follow the ordinal of the update type, so the order of its constants decides where
        // each update goes: 0 carries a point, 1 the loading flag and 2 the saved addresses, and
        // any other ordinal is ignored.
        switch (((OrderMapUpdate.Type) update.type).ordinal()) {
            case 0: {
                // A null point clears the address text; otherwise the point is formatted as a
                // complete address line.
                GeoPoint point = (GeoPoint) update.value;
                ((OrderMapPresenter) presenter).pointSelection.text.setValue(
                        point != null ? addressFormatter.format(new AddressLines(),
                                        PlaceKind.ADDRESS_POINT,
                                        point,
                                        null,
                                        GeoUtils.toPosition(point, 0f),
                                        false,
                                        true,
                                        AddressFormat.Level.Complete).toText()
                                : null);
            } break;
            case 1: {
                ((OrderMapPresenter) presenter).loading.setVisible((Boolean) update.value);
            } break;
            case 2: {
                ((OrderMapPresenter) presenter).hintSelection.setItems(ListUtils.map((Collection<SavedAddress>) update.value, t -> new AddressItem(t)));
            } break;
        }
    }

    @Override
    public Observable<OrderMapAction> actions() {
        Streams.ObservableBuilder builder = new Streams.ObservableBuilder<>(ActionMappers.ORDER_MAP);
        builder.add(((OrderMapPresenter) presenter).exitButton.clicks(), OrderMapAction.Type.EXIT);
        builder.addField(((OrderMapPresenter) presenter).pointSelection, OrderMapAction.Type.ADDRESS_VALUE_CHANGED);
        builder.add(((OrderMapPresenter) presenter).addressSelection.clicks(), OrderMapAction.Type.SELECT_POINT_ON_MAP);
        // The hint list reports a tapped row as its index in the full item list, favourites
        // included, and that index passes through ClickToAction with SELECT_HINT.
        builder.sources.add(((OrderMapPresenter) presenter).hintSelection.itemClicks
                .map(new ClickToAction(builder, OrderMapAction.Type.SELECT_HINT, ActionId.SELECT_HINT)));
        return builder.build();
    }

    @Override
    public StateFactory createPresenter() {
        return new OrderMapPresenter(this);
    }
}
