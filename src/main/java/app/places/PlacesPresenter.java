/*
 * Drives the saved-places screen. The constructor wires the header, footer and list section of its
 * PlacesViewModel. handleEvent pushes incoming place data and demo triggers into that model.
 * userActions merges the model's clicks, swipe-demo signals and edit or delete requests into one
 * stream of PlacesAction values. Every viewModel access casts to PlacesViewModel, the type
 * createViewModel returns. FavoritePlaceItem is the row model the list compares: rows match by
 * place id and have the same content when label and address agree.
 */
package app.places;

import aj.PlacesEvent;

import app.actions.PlacesAction;

import observable.ObservableProperty;
import observable.StateFactory;

import common.GeoUtils;
import app.util.ListUtils;
import app.util.Strings;

import cg.CapturingCallback;

import observable.ObservableProperty.Property;

import app.views.BaseFlow;
import app.views.DispatchSupplier;

import eb.Renderable;

import ui.ItemListView;

import events.Event;
import events.EventSource;

import ij.PlaceBindings;
import ij.PlaceMappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import md.EqualityChecker;

import observables.ObservableBuilder;

import items.ListItem;

import places.SavedPlacesView;

import model.Place;

import wb.ActionMapper;

import model.Address;

public class PlacesPresenter extends BaseFlow {
    public PlacesPresenter(EventSource uiDispatcher) {
        super(uiDispatcher);
        // The header shows a back arrow, and userActions maps its clicks to EXIT.
        Property header = ((PlacesViewModel) viewModel).header;
        Renderable backIcon = icons.findIcon("ARROW_LEFT");
        header.value.set(backIcon);
        Property footer = ((PlacesViewModel) viewModel).footer;
        // The supplier gives the footer button its title (the places title), computed when bound.
        DispatchSupplier titleSupplier = new DispatchSupplier(this);
        footer.label.bind(titleSupplier);
        ObservableProperty.ListSection placesSection = ((PlacesViewModel) viewModel).placesSection;
        // The list section reports item events back to this presenter through this callback.
        placesSection.itemListener = new CapturingCallback(this);
        ItemListView listView = placesSection.listView;
        // A list view that is present is refreshed to show the state just set, and a null view is
        // skipped.
        if (listView != null) {
            listView.refresh();
        }
    }

    @Override
    public StateFactory createViewModel() {
        return new PlacesViewModel(this);
    }

    @Override
    public void handleEvent(Event rawEvent) {
        Event event = (PlacesEvent) rawEvent;
        // Dispatch is by enum ordinal, so reordering PlacesEvent.Kind changes which branch runs.
        switch (((PlacesEvent.Kind) event.type).ordinal()) {
            case 0:
                // Kind 0 maps the payload places to favorite rows, shows them, and sets the
                // empty-state flag true when there are none. The cast assumes mapAll returns an
                // ArrayList.
                List items = ListUtils.mapAll((Collection) event.payload, PlaceMappers.TO_FAVORITE_ITEM);
                ((PlacesViewModel) this.viewModel).placesSection.setItems(items);
                ((PlacesViewModel) this.viewModel).favoritesSection.set(((ArrayList) items).isEmpty());
                return;
            case 1:
                ((PlacesViewModel) this.viewModel).placesSection.startSwipeDemo();
            default:
        }
    }

    @Override
    public io.reactivex.Observable<PlacesAction> userActions() {
        ObservableBuilder.Builder builder = new ObservableBuilder.Builder<>(EqualityChecker.DEFAULT);
        Property header = ((PlacesViewModel) this.viewModel).header;
        builder.addMapped(header.clicks(), PlacesAction.Type.EXIT);
        Property footer = ((PlacesViewModel) this.viewModel).footer;
        builder.addMapped(footer.clicks(), PlacesAction.Type.ADD_PLACE);
        builder.addMapped(((PlacesViewModel) this.viewModel).placesSection.swipeDemoShown, PlacesAction.Type.PLACES_SWIPE_DEMO_SHOWN);
        io.reactivex.Observable editRequests = ((PlacesViewModel) this.viewModel).placesSection.editRequests;
        // Edit and delete requests are mapped to actions through ActionMapper, each with its own
        // payload mapper, and added directly to the builder's sources instead of going through
        // addMapped.
        builder.sources.add(editRequests.map(new ActionMapper(builder, PlacesAction.Type.EDIT_PLACE, PlaceBindings.EDIT_PLACE_MAPPER)));
        io.reactivex.Observable deleteRequests = ((PlacesViewModel) this.viewModel).placesSection.deleteRequests();
        builder.sources.add(deleteRequests.map(new ActionMapper(builder, PlacesAction.Type.DELETE_PLACE, PlaceMappers.DELETE_PLACE_MAPPER)));
        return builder.build();
    }

    public static class FavoritePlaceItem implements ListItem {
        public final int placeId;
        public final String label;
        public final Address address;

        public FavoritePlaceItem(Place place) {
            this.placeId = place.id;
            this.label = place.displayName();
            this.address = place.location.address;
        }

        @Override
        public Object type() {
            return SavedPlacesView.ItemType.FAVORITE;
        }

        /**
         * Two rows are the same item when both are favorites with the same place id. The cast
         * relies on every FAVORITE row being a FavoritePlaceItem.
         */
        @Override
        public boolean isSameItem(ListItem other) {
            if (SavedPlacesView.ItemType.FAVORITE == other.type()) {
                if (this.placeId == ((FavoritePlaceItem) other).placeId) return true;
            }
            return false;
        }

        /**
         * Content is equal when the labels match by Strings.areEqual and the addresses by
         * GeoUtils.sameAddress. Any non-favorite row differs.
         */
        @Override
        public boolean hasSameContent(ListItem other) {
            if (SavedPlacesView.ItemType.FAVORITE != other.type()) return false;

            FavoritePlaceItem region = (FavoritePlaceItem) other;
            if (Strings.areEqual(this.label, region.label) && GeoUtils.sameAddress(this.address, region.address)) {
                return true;
            }

            return false;
        }
    }
}
