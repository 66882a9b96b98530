/*
 * Presenter for a select-on-map screen. It turns view-model clicks, list adapter events, map
 * camera moves and a one-time last-known location into one stream of WaypointEvents. It also
 * applies incoming WaypointActions back onto MapViewModel properties. The constructor shows the
 * exit button as the "CROSS" renderable and hides the card panel. attach feeds mapMoves from the
 * attached SelectOnMapView. handleEvent switches on the action kind's ordinal and casts the
 * payload to the type that kind carries.
 */
package app.ride.map;

import app.factory.StateFactories;

import availability.ServiceAvailability;

import observable.StateFactory;

import events.Event;
import events.EventSource;

import observable.ObservableProperty;

import app.views.BaseFlow;

import io.reactivex.Observable;

import route.ItemHolder;

import location.LocationRequest;

import intents.WaypointEvent;
import mappers.RequestMapper;
import app.mapping2.EventMapper;
import mappin.MapPinController;
import actions.WaypointAction;

import observables.ObservableBuilder;

import subscriptions.Subscription;

public class MapPresenter extends BaseFlow {
   /**
    * viewModel must already be a MapViewModel once super returns, or the casts below throw
    * ClassCastException.
    */
   public MapPresenter(EventSource source) {
      super(source);
      ((MapViewModel)viewModel).exitButton.value.setValue(Renderables.byName("CROSS"));
      ((MapViewModel)viewModel).cardPanel.setVisible(false);
   }

   /**
    * The moves of the map under the pin, from each attached view.
    */
   public final io.reactivex.subjects.PublishSubject<map.MapCameraUpdate> mapMoves = io.reactivex.subjects.PublishSubject.create();

   /**
    * The view whose map moves are already heard.
    */
   public Object listenedView;

   /**
    * super.attach runs first. A listener is added only when the view differs from the last one
    * remembered, so attaching the same view again adds no second listener.
    */
   @Override
   public void attach(Object view) {
      super.attach(view);
      if (view instanceof mapselect.SelectOnMapView && view != listenedView) {
         listenedView = view;
         ((mapselect.SelectOnMapView)view).addMapListener(mapMoves::onNext);
      }
   }

   /**
    * The user's location when the screen shows with location allowed: the device's last one.
    */
   public Observable<location.LocationAccess.Update> locationUpdates() {
      // defer runs the context and permission check at subscription time, not when userActions
      // builds the stream. It emits one update, or completes empty when there is no context or no
      // permission.
      return Observable.defer(() -> context() != null && xa.HostContext.hasLocationPermission(context())
            ? Observable.just(location.LocationAccess.Update.lastKnown(context())) : Observable.empty());
   }

   @Override
   public StateFactory createViewModel() {
      return new MapViewModel(this);
   }

   @Override
   @SuppressWarnings({"rawtypes", "unchecked"})
   public Observable<WaypointEvent> userActions() {
      // Each source is mapped to its own WaypointEvent type; the adapter's events are merged in
      // unmapped.
      ObservableBuilder.Builder builder = new ObservableBuilder.Builder<>(StateFactories.WAYPOINT);
      builder.addMapped(((MapViewModel)viewModel).exitButton.clicks(), WaypointEvent.Type.EXIT);
      builder.addMapped(((MapViewModel)viewModel).selectButton.clicks(), WaypointEvent.Type.CONFIRM);
      builder.merge(((MapViewModel)viewModel).adapter);
      builder.addMapped(mapMoves, WaypointEvent.Type.MAP_MOVED);
      builder.addMapped(locationUpdates(), WaypointEvent.Type.LOCATION_UPDATE);
      return builder.build();
   }

   @Override
   public void handleEvent(Event event) {
      // The payload type depends on the kind: Place, ItemHolder, ServiceAvailability,
      // PointState, Boolean or LocationRequest.Result. A mismatched payload throws
      // ClassCastException.
      WaypointAction mapEvent = (WaypointAction)event;
      // the cases follow the declaration order of the enums
      switch(((WaypointAction.Kind)mapEvent.type).ordinal()) {
         // The Place ordinal picks PresenterCallback 4 to 7 for the select button; any other
         // ordinal leaves its content unchanged.
         case 0:
            switch(((WaypointAction.Place)mapEvent.payload).ordinal()) {
               case 0:
                  ((MapViewModel)viewModel).selectButton.value.setContent(new PresenterCallback(this, 4));
                  break;
               case 1:
                  ((MapViewModel)viewModel).selectButton.value.setContent(new PresenterCallback(this, 5));
                  break;
               case 2:
                  ((MapViewModel)viewModel).selectButton.value.setContent(new PresenterCallback(this, 6));
                  break;
               case 3:
                  ((MapViewModel)viewModel).selectButton.value.setContent(new PresenterCallback(this, 7));
            }
            break;
         // The same ItemHolder goes to both fields, with index 0 for pickup and 1 for destination.
         case 1: {
            ItemHolder item = (ItemHolder)mapEvent.payload;
            ((MapViewModel)viewModel).pickupField.value.setContent(new ItemCallback(this, item, 0));
            ((MapViewModel)viewModel).destinationField.value.setContent(new ItemCallback(this, item, 1));
            break;
         }
         // Visibility follows the constant names, but content follows ordinals. Ordinals 0 and 2
         // clear the message and both actions. Ordinal 1 shows MAP_CARD_NO_SERVICE with callbacks
         // 0 and 1. Ordinal 3 shows MAP_CARD_THIRD_PARTY with callbacks 2 and 3. Any other ordinal
         // keeps the old content.
         case 2: {
            ServiceAvailability availability = (ServiceAvailability)mapEvent.payload;
            ((MapViewModel)viewModel).cardPanel.setVisible(availability != ServiceAvailability.UNKNOWN && availability != ServiceAvailability.AVAILABLE);
            switch(availability.ordinal()) {
               case 0:
               case 2:
                  ((MapViewModel)viewModel).cardPanel.message.value.setValue(null);
                  ((MapViewModel)viewModel).cardPanel.primaryAction.value.setContent(null);
                  ((MapViewModel)viewModel).cardPanel.secondaryAction.value.setContent(null);
                  break;
               case 1:
                  ((MapViewModel)viewModel).cardPanel.message.value.setValue(Renderables.byName("MAP_CARD_NO_SERVICE"));
                  ((MapViewModel)viewModel).cardPanel.primaryAction.value.setContent(new PresenterCallback(this, 0));
                  ((MapViewModel)viewModel).cardPanel.secondaryAction.value.setContent(new PresenterCallback(this, 1));
                  break;
               case 3:
                  ((MapViewModel)viewModel).cardPanel.message.value.setValue(Renderables.byName("MAP_CARD_THIRD_PARTY"));
                  ((MapViewModel)viewModel).cardPanel.primaryAction.value.setContent(new PresenterCallback(this, 2));
                  ((MapViewModel)viewModel).cardPanel.secondaryAction.value.setContent(new PresenterCallback(this, 3));
            }
            break;
         }
         case 3:
            // Ordinal 0 sets the pin to EMPTY and 1 to DRAGGING; other values leave the state as
            // it was.
            switch(((WaypointAction.PointState)mapEvent.payload).ordinal()) {
               case 0:
                  ((MapViewModel)viewModel).dragState.value.setValue(MapPinController.PinState.EMPTY);
                  break;
               case 1:
                  ((MapViewModel)viewModel).dragState.value.setValue(MapPinController.PinState.DRAGGING);
            }
            break;
         // The Boolean payload is unboxed, so a null payload throws NullPointerException.
         case 4:
            ((MapViewModel)viewModel).selectButton.setEnabled((Boolean)mapEvent.payload);
            break;
         // The location result is turned into a Subscription with the current context. The
         // adapter's changed flag is raised before the new data is set.
         case 5: {
            ObservableProperty.ListProperty adapter = ((MapViewModel)viewModel).adapter;
            Subscription subscription = RequestMapper.toSubscription((LocationRequest.Result)mapEvent.payload, EventMapper.LOCATION_RESULT, context());
            adapter.changed = true;
            adapter.data.setValue(subscription);
         }
      }

   }
}
