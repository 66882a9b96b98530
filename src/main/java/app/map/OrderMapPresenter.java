package app.map;

import ids.ActionId;
import ids.InputId;
import ids.ListId;
import app.views.DetailPresenter;
import viewmodel.ViewModel;
import viewmodel.ViewModelFactory;
import viewtype.SingleViewType;

/**
 * Presenter for the order map screen; its three fields are the address input, the select-on-map
 * action and the list of address hints.
 */
public class OrderMapPresenter extends DetailPresenter<OrderMapView> {
    public ViewModel<OrderMapView, OrderMapView>.InputField pointSelection = createInput(InputId.ADDRESS);
    public ViewModel<OrderMapView, OrderMapView>.PropertyGroup addressSelection = new PropertyGroup(ActionId.SELECT_ON_MAP);
    public ViewModel<OrderMapView, OrderMapView>.ListField<OrderMapEvents.AddressItem, OrderMapView.HintView, SingleViewType> hintSelection = new ListField<>(ListId.HINTS);

    public OrderMapPresenter(ViewModelFactory<OrderMapView> fetcher) {
        super(fetcher);
        // The address input is activated as soon as the presenter is built, so it is usable before
        // any update arrives.
        pointSelection.activate();
    }
}
