/*
 * Holds the bindable properties of the select-on-map screen that MapPresenter reads and writes:
 * exit and select buttons, the card panel, the pickup and destination fields, and the pin drag
 * state. Each property is built with a key constant taken from ScreenStateMapper, EventMapper or
 * ActionMapper.
 */
package app.ride.map;

import binding.ObservableProperty;
import binding.ViewModelFactory;
import mapselect.SelectOnMapView;
import app.views.ViewPresenter;
import app.mapping2.ActionMapper;
import app.mapping2.EventMapper;
import app.mapping2.ScreenStateMapper;
import mappin.MapPinController;

public class MapViewModel extends ViewPresenter<SelectOnMapView> {
   public ObservableProperty<SelectOnMapView, SelectOnMapView>.ButtonProperty exitButton = new ButtonProperty(ScreenStateMapper.EXIT_BUTTON);
   public ObservableProperty<SelectOnMapView, SelectOnMapView>.PanelProperty cardPanel = new PanelProperty(EventMapper.CARD_PANEL);
   public ObservableProperty<SelectOnMapView, SelectOnMapView>.FieldProperty pickupField = new FieldProperty(ActionMapper.PICKUP_FIELD);
   public ObservableProperty<SelectOnMapView, SelectOnMapView>.FieldProperty destinationField = new FieldProperty(ScreenStateMapper.DESTINATION_FIELD);
   /**
    * Typed to MapPinController.PinState; MapPresenter sets only EMPTY or DRAGGING here.
    */
   public ObservableProperty<SelectOnMapView, SelectOnMapView>.StateProperty<MapPinController.PinState> dragState = new StateProperty(EventMapper.PIN_STATE);
   public ObservableProperty<SelectOnMapView, SelectOnMapView>.SelectProperty selectButton = new SelectProperty(ActionMapper.SELECT_BUTTON);

   /**
    * MapPresenter passes itself as the factory from createViewModel.
    */
   public MapViewModel(ViewModelFactory<SelectOnMapView> factory) {
      super(factory);
   }
}
