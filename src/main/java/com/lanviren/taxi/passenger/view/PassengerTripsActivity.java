/*
 * Shows the passenger's trips as a recycler list of header rows and trip cards, plus an
 * empty-state placeholder. The list adapter and the placeholder are created lazily, the first time
 * getTripsList or getEmptyPlaceholder is called, and both are given ids of views in the layout
 * that onCreate installs. TripsViewFactory turns each view type into a layout and a view holder.
 * Each TripCardViewHolder wires its address lines, its call button and a map section whose fade
 * action drives a fade animator over the map. Requests to call a number go to ViewUtils.dial.
 */
package com.lanviren.taxi.passenger.view;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import com.lanviren.taxi.passenger.R;

import app.modal.ToolbarActivity;
import map.MapAnimatable;
import views.AddressLineView;
import views.EmptyPlaceholder;
import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.ListPresenter;
import list.ListDimens;
import list.TripsListAdapter;
import tripitems.TripsItem;
import adapters.ViewHolderFactory;
import component.MapSection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import animation.FadeUpdateListener;
import icons.Icons;
import util.ViewUtils;
import trips.TripsView;
import layout.LayoutDirectional;
import core.AppComponent;
import core.AppState;

public final class PassengerTripsActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements TripsView {

  public static final class TripCardViewHolder extends RecyclerView.ViewHolder implements TripsView.Card {

    public static final int ZERO_VALUE = 0;

    public final AddressLineView<TextView> dateAndTimeView;
    public final ValueAnimator fadeAnimator;
    public final View fadeView;
    public final MapSection mapSection;
    public final AddressLineView<TextView> pickupAddressView;
    public final TripCardDestinationAddressView destinationAddressView;
    public final AddressLineView<TextView> statusView;
    public final TripCardCallButton callButton;

    /**
     * Builds every part of the card once per holder. RecyclerView reuses holders across rows, so
     * each row's data arrives later through the presenters that the getters return.
     */
    public TripCardViewHolder(final View itemView) {
      super(itemView);

      final ImageView pickupIcon = itemView.findViewById(R.id.trip_card_pickup_icon);
      pickupIcon.setImageDrawable(Icons.drawable(Icons.Type.PICKUP, itemView.getContext()));

      final ImageView destinationIcon = itemView.findViewById(R.id.trip_card_destination_icon);
      destinationIcon.setImageDrawable(Icons.drawable(Icons.Type.DESTINATION, itemView.getContext()));

      statusView = new AddressLineView<>(itemView, R.id.trip_card_status);
      dateAndTimeView = new AddressLineView<>(itemView, R.id.trip_card_date_and_time);
      pickupAddressView = new AddressLineView<>(itemView, R.id.trip_card_pickup_address);
      destinationAddressView = new TripCardDestinationAddressView(itemView, R.id.trip_card_destination_address_text);
      callButton = new TripCardCallButton(itemView, R.id.trip_card_call);

      fadeView = itemView.findViewById(R.id.trip_card_fade);
      // Runs from 0 to 1 over the duration read from resources, and each frame update goes to a
      // FadeUpdateListener that holds this holder.
      fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
      fadeAnimator.setDuration(itemView.getResources().getInteger(R.integer.trips_map_fade_duration));
      fadeAnimator.addUpdateListener(new FadeUpdateListener(this));

      final MapView googleMapView = itemView.findViewById(R.id.trip_card_map);
      mapSection = new MapSection((googleMapView));
      // The first fade action plays the animator forward. getMapSection replaces it with an action
      // that plays it in reverse.
      mapSection.fadeAction = new Function0<Unit>() {
        @Override
        public Unit invoke() {
          fadeAnimator.start();
          return Unit.INSTANCE;
        }
      };
    }

    @Override
    public AddressLinePresenter getDateAndTimeView() {
      return dateAndTimeView;
    }

    @Override
    public AddressLinePresenter getDestinationAddressView() {
      return destinationAddressView;
    }

    @Override
    public AddressLinePresenter getPickupAddressView() {
      return pickupAddressView;
    }

    @Override
    public AddressLinePresenter status() {
      return statusView;
    }

    @Override
    public ButtonContract getCallButton() {
      return callButton;
    }

    @Override
    public MapAnimatable getMapSection() {
      // Each call has side effects: it cancels any running fade, makes the fade view fully opaque
      // and swaps in a reversing fade action, so a recycled card does not carry over the fade
      // state of its previous row.
      fadeAnimator.cancel();
      fadeView.setAlpha(1f);
      mapSection.fadeAction = new Function0<Unit>() {
        @Override
        public Unit invoke() {
          fadeAnimator.reverse();
          return Unit.INSTANCE;
        }
      };
      return mapSection;
    }
  }

  public static final class TripsHeaderViewHolder extends RecyclerView.ViewHolder implements TripsView.Header {
    public final AddressLineView<TextView> headerView;

    public TripsHeaderViewHolder(final View itemView) {
      super(itemView);

      headerView = new AddressLineView<>(itemView, R.id.trips_list_header);
    }

    @Override
    public AddressLinePresenter getHeaderTitle() {
      return headerView;
    }
  }

  public static final class TripsViewFactory implements ViewHolderFactory {
    public final LayoutInflater inflater;

    public TripsViewFactory(final LayoutInflater inflater) {
      this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder create(final ViewGroup parent, final int viewType) {
      final View view;
      final RecyclerView.ViewHolder holder;
      // The view type is an ordinal of TripsItem.ItemType. Indexing values() and taking ordinal()
      // gives back the same number, so 0 becomes a trip card and 1 a header. A type outside
      // values() throws ArrayIndexOutOfBoundsException before the switch runs, and an in-range
      // type other than 0 or 1 reaches default.
      switch (TripsItem.ItemType.values()[viewType].ordinal()) {
        case 0:
          // Inflated against the parent so it gets layout params, but not attached to it, because
          // RecyclerView attaches the row itself.
          view = inflater.inflate(R.layout.item_trip_card, parent, false);
          holder = new TripCardViewHolder(view);
          break;

        case 1:
          view = inflater.inflate(R.layout.item_trips_header, parent, false);
          holder = new TripsHeaderViewHolder(view);
          break;

        default:
          throw new NoWhenBranchMatchedException();
      }
      return holder;
    }
  }

  /**
   * Both are lazy because the constructor runs before onCreate sets the layout, so the views these
   * wrap do not exist yet at that point.
   */
  public final Lazy<ListPresenter> tripsList;
  public final Lazy<CollapseAnimatorView> emptyPlaceholder;

  public PassengerTripsActivity() {
    tripsList = LazyKt.lazy(new Function0<ListPresenter>() {
      @Override
      public ListPresenter invoke() {
        final LayoutInflater layoutInflater = getLayoutInflater();
        // The adapter gets the list's view id, the holder factory, and dimensions built from
        // size_M and size_L.
        return new TripsListAdapter<>(
            PassengerTripsActivity.this,
            R.id.trips_trips_list,
            new TripsViewFactory(layoutInflater),
            null,
            false,
            new ListDimens(getResources(), R.dimen.size_M, R.dimen.size_L),
            false,
            null,
            // bit mask of the arguments left at their defaults
            216);
      }
    });

    emptyPlaceholder = LazyKt.lazy(new Function0<CollapseAnimatorView>() {
      @Override
      public CollapseAnimatorView invoke() {
        return new EmptyPlaceholder<>(PassengerTripsActivity.this, R.id.trips_empty_placeholder);
      }
    });
  }

  @Override
  public CollapseAnimatorView getEmptyPlaceholder() {
    // The first call builds the placeholder, and every later call returns that same instance.
    return emptyPlaceholder.getValue();
  }

  @Override
  public ListPresenter getTripsList() {
    return tripsList.getValue();
  }

  @Override
  public void call(final String phoneNumber) {
    ViewUtils.dial(this, phoneNumber);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view has to be set first, because setupPlaceholder is given the id of a view in
    // this layout.
    ViewUtils.setContentView(this, R.layout.passenger_trips_list);
    ui.ViewUtils.setupPlaceholder(this, R.id.trips_empty_placeholder);
  }
}
