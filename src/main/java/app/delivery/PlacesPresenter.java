package app.delivery;

import java.util.List;

import app.actions.PlacesAction;
import app.analytics.EventMapper;
import app.di.AppComponent;
import app.order.AppGraph;
import app.map.layers.MapLayerModule;
import app.map.layers.ResultCallback;
import app.mvp.PlacePicker;
import app.navigation.Navigation;
import app.places.PlacesViewModel;
import app.places.data.PlacesRepository;
import app.places.model.Place;
import app.presenter.BasePresenter;
import app.services.RouteSource;
import app.state.AppEvent;
import app.state.AppState;
import app.store.Store;
import app.view.EventSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PlacesPresenter
        extends BasePresenter<PlacesViewModel>
{
    public PlacesRepository placesRepo;

    public RouteSource routeSource;

    public MapLayerModule navigator;

    public List<Place> places;

    public PlacesPresenter(Store<AppState, AppEvent> store)
    {
        super(store);
    }

    @Override
    public Navigation.Transition getTransition()
    {
        return Navigation.Transition.LEFT_TO_RIGHT;
    }

    @Override
    public void onAction(app.view.Action action)
    {
        PlacesAction placesAction = (PlacesAction) action;

        switch (((PlacesAction.Type) placesAction.type).ordinal())
        {
            case 0:
            {
                close();
            }
            break;

            case 1:
            {
                // A null place opens the picker with nothing preselected.
                this.selectPlace(null);
            }
            break;

            case 2:
            {
                // Position indexes the cached places list, so it must be filled by PlacesConsumer
                // kind 0 before any tap.
                int position = (Integer) placesAction.payload;
                this.selectPlace(this.places.get(position));
            }
            break;

            case 3:
            {
                int placeId = (Integer) placesAction.payload;

                disposables.d(new Disposable[]{
                        this.placesRepo.store.delete(placeId).subscribe()
                });
            }
            break;

            case 4:
            {
                this.routeSource.flags.set(
                        RouteSource.Screen.PLACES.key(),
                        true);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        Consumer<Object> emptyConsumer = io.reactivex.internal.functions.a_2.d;
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.a_2.c;

        // Each mapped list is first cached (kind 0, as a side effect) and then shown (kind 1), in
        // that order.
        disposables.d(new Disposable[]{
                this.placesRepo.store.places().z(PlaceListMapper.INSTANCE).n(
                        new PlacesConsumer(this, 0),
                        emptyConsumer,
                        emptyAction,
                        emptyAction).subscribe(
                        new PlacesConsumer(this, 1))
        });
    }

    @Override
    public void inject(AppGraph graph)
    {
        AppComponent component = (AppComponent) graph;

        EventSource eventSource = component.coreComponent.eventSource();

        if (eventSource == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");

        this.view =
                new PlacesViewModel(eventSource);

        this.placesRepo =
                component.createDetailHolder();

        this.routeSource =
                component.createDeviceClient();

        this.navigator = component.navigatorProvider.get();
    }

    public final void selectPlace(Place place)
    {
        MapLayerModule navigator = this.navigator;
        PlacePicker picker = new PlacePicker(navigator, place);
        ResultCallback callback = new ResultCallback(navigator, 5);

        // The picker result is ignored; only its completion is awaited.
        disposables.d(new Disposable[]{
                navigator.router
                        .open(this, picker, callback)
                        .o(
                                EventMapper.EmptyCompletable)
                        .subscribe()
        });
    }
}
