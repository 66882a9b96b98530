/*
 * Drives a saved-places list. onStart maps the repository's place stream, stores each list through
 * PlacesConsumer kind 0 and then shows it through kind 1. Actions close the screen, open the place
 * picker empty or for a listed place, delete a place by id, or set the places flag on the route
 * source. inject must run before onStart, because it supplies the repository, route source and
 * navigator.
 */
package app.delivery;

import java.util.List;

import app.actions.PlacesAction;
import app.order.AppComponent;
import app.order.AppGraph;
import app.map.layers.MapLayerModule;
import app.map.layers.LayerCallback;
import app.mvp.PlacePicker;
import framework.LayoutDirectional;
import app.places.data.PlacesRepository;
import model.Place;
import app.presenter.BasePresenter;
import app.services.RouteSource;
import core.AppState;
import app.host.PresenterHost;
import events.EventSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PlacesPresenter
        extends BasePresenter<app.places.PlacesPresenter>
{
    public PlacesRepository placesRepo;

    public RouteSource routeSource;

    public MapLayerModule navigator;

    /**
     * Latest list from the place stream; case 2 indexes into it, so a selection needs a list to
     * have arrived first.
     */
    public List<Place> places;

    public PlacesPresenter(PresenterHost<AppState, core.AppComponent> store)
    {
        super(store);
    }

    @Override
    public LayoutDirectional.Transition getTransition()
    {
        return LayoutDirectional.Transition.LEFT_TO_RIGHT;
    }

    @Override
    public void onAction(events.Action action)
    {
        PlacesAction placesAction = (PlacesAction) action;

        // Branches on enum position, so reordering PlacesAction.Type changes which branch runs.
        switch (((PlacesAction.Type) placesAction.type).ordinal())
        {
            case 0:
            {
                close();
            }
            break;

            case 1:
            {
                this.selectPlace(null);
            }
            break;

            case 2:
            {
                // The payload is a list position, so 0 opens the picker for the first stored
                // place.
                int position = (Integer) placesAction.payload;
                this.selectPlace(this.places.get(position));
            }
            break;

            case 3:
            {
                // This payload is a place id, not a list position.
                int placeId = (Integer) placesAction.payload;

                disposables.addAll(new Disposable[]{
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

        // doOnNext runs before the subscriber for each emission, so places is updated before the
        // same list is shown.
        disposables.addAll(new Disposable[]{
                this.placesRepo.store.places().map(PlaceListMapper.INSTANCE).doOnNext(
                        new PlacesConsumer(this, 0)).subscribe(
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
                new app.places.PlacesPresenter(eventSource);

        this.placesRepo =
                component.createDetailHolder();

        this.routeSource =
                component.createDeviceClient();

        this.navigator = component.navigatorProvider.get();
    }

    /**
     * Opens the place picker through the navigator with callback kind 5. ignoreElement drops the
     * result value, so only completion or an error ends the subscription. A null place is handed
     * to the picker as is.
     */
    public final void selectPlace(Place place)
    {
        MapLayerModule navigator = this.navigator;
        PlacePicker picker = new PlacePicker(navigator, place);
        LayerCallback callback = new LayerCallback(navigator, 5);

        disposables.addAll(new Disposable[]{
                navigator.host
                        .present(this, picker, callback)
                        .ignoreElement()
                        .subscribe()
        });
    }
}
