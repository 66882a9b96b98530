package app.places;

import aj.PlacesEvent;

import bj.PlacesAction;

import cc.ObservableProperty;
import cc.StateFactory;

import ce.GeoUtils;
import ce.ListUtils;
import ce.StringUtils;

import cg.CapturingCallback;

import dc.ButtonField;
import dc.FieldBinding;
import dc.TextField;

import app.views.BaseFlow;
import app.views.DispatchSupplier;

import eb.Renderable;

import ed.CollapseAnimatorView;
import ed.ItemListView;

import fc.Event;
import fc.EventSource;

import ij.PlaceBindings;
import ij.PlaceMappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import md.EqualityChecker;

import pc.ObservableBuilder;

import pd.ListItem;

import ub.Place;

import wb.ActionMapper;

import zd.Address;

public class PlacesPresenter extends BaseFlow {
    public PlacesPresenter(EventSource uiDispatcher) {
        super(uiDispatcher);
        // The view model is created through createViewModel, so the casts to PlacesViewModel rely
        // on that override.
        FieldBinding header = ((PlacesViewModel) viewModel).header;
        Renderable backIcon = icons.get("ARROW_LEFT");
        header.state.setIcon(backIcon);
        FieldBinding footer = ((PlacesViewModel) viewModel).footer;
        DispatchSupplier clickHandler = new DispatchSupplier(this);
        footer.state.setClickHandler(clickHandler);
        ObservableProperty.ListSection placesSection = ((PlacesViewModel) viewModel).placesSection;
        placesSection.itemListener = new CapturingCallback(this);
        ItemListView listView = placesSection.listView;
        // The list view may not be attached yet. The refresh only happens once it exists.
        if (listView != null) {
            ((CollapseAnimatorView) listView).refresh();
        }
    }

    @Override
    public StateFactory createViewModel() {
        return new PlacesViewModel(this);
    }

    @Override
    public void handleEvent(Event rawEvent) {
        Event event = (PlacesEvent) rawEvent;
        // The switch uses the ordinal, so reordering PlacesEvent.Kind changes which branch runs.
        switch (((PlacesEvent.Kind) event.type).ordinal()) {
            case 0:
                List items = ListUtils.mapAll((Collection) event.payload, PlaceMappers.TO_FAVORITE_ITEM);
                ((PlacesViewModel) this.viewModel).placesSection.setItems(items);
                ((PlacesViewModel) this.viewModel).favoritesSection.set(((ArrayList) items).isEmpty());
                return;
            // Case 1 falls into the empty default, so it has no further effect.
            case 1:
                ((PlacesViewModel) this.viewModel).placesSection.startSwipeDemo();
            default:
        }
    }

    @Override
    public io.reactivex.q_2<PlacesAction> userActions() {
        ObservableBuilder.Builder builder = new ObservableBuilder.Builder<>(EqualityChecker.DEFAULT);
        TextField header = ((PlacesViewModel) this.viewModel).header;
        builder.addMapped(header.clicks(), PlacesAction.Type.EXIT);
        ButtonField footer = ((PlacesViewModel) this.viewModel).footer;
        builder.addMapped(footer.clicks(), PlacesAction.Type.ADD_PLACE);
        builder.addMapped(((PlacesViewModel) this.viewModel).placesSection.swipeDemoShown, PlacesAction.Type.PLACES_SWIPE_DEMO_SHOWN);
        io.reactivex.q_2 editRequests = ((PlacesViewModel) this.viewModel).placesSection.editRequests;
        // Edit and delete streams are mapped with their own mappers and added directly to the
        // sources. The other inputs map clicks to a fixed action type.
        builder.sources.add(editRequests.z(new ActionMapper(builder, PlacesAction.Type.EDIT_PLACE, PlaceBindings.EDIT_PLACE_MAPPER)));
        io.reactivex.q_2 deleteRequests = ((PlacesViewModel) this.viewModel).placesSection.deleteRequests();
        builder.sources.add(deleteRequests.z(new ActionMapper(builder, PlacesAction.Type.DELETE_PLACE, PlaceMappers.DELETE_PLACE_MAPPER)));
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
            return PlacesView.ItemType.FAVORITE;
        }

        @Override
        public boolean isSameItem(ListItem other) {
            // The type is checked before the cast, so items of other types are never cast and
            // simply differ.
            if (PlacesView.ItemType.FAVORITE == other.type()) {
                if (this.placeId == ((FavoritePlaceItem) other).placeId) return true;
            }
            return false;
        }

        @Override
        public boolean hasSameContent(ListItem other) {
            // Content equality compares the label and address but not placeId; identity is handled
            // by isSameItem.
            if (PlacesView.ItemType.FAVORITE != other.type()) return false;

            FavoritePlaceItem region = (FavoritePlaceItem) other;
            if (StringUtils.areEqual(this.label, region.label) && GeoUtils.sameAddress(this.address, region.address)) {
                return true;
            }

            return false;
        }
    }
}
