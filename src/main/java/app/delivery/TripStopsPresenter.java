/*
 * Edits a trip's stop list. The repository's first item is never shown, so visible positions are
 * list indexes minus one. refreshStops posts the visible stops and whether deleting and adding are
 * allowed, and it asks the route source to prepare them. onStart refreshes, then subscribes to the
 * trip view model's route and state updates. Actions close the screen, add or edit a stop through
 * the navigator, delete or move stops in place and push the changed index on stateUpdates, or set
 * the stops flag.
 */
package app.delivery;

import java.util.ArrayList;
import java.util.List;

import app.actions.StopsAction;
import ui.commands.ActionRunnable;
import app.destination.presenter.RouteRequest;
import app.order.AppComponent;
import app.order.AppGraph;
import app.list.Index;
import app.map.layers.MapLayerModule;
import model.Stop;
import framework.LayoutDirectional;
import route.ItemHolder;
import route.StopList;
import route.StopRepository;
import app.presenter.BasePresenter;
import app.services.RouteSource;
import app.host.PresenterHost;
import core.AppState;
import app.stops.StopsViewModel;
import analytics.Analytics;
import analytics.EventParams;
import app.tracking.LogErrorConsumer;
import trip.TripViewModel;
import app.util.ListUtils;
import common.Pair;
import events.Action;
import events.EventSource;
import app.viewstate.StopsViewState;
import io.reactivex.disposables.Disposable;

public class TripStopsPresenter
        extends BasePresenter<StopsViewModel>
{
    public final TripViewModel tripViewModel;

    /**
     * Same object as the trip view model's stops, so edits here change the trip's list directly.
     */
    public final StopRepository stopList;

    public RouteSource routeSource;
    public MapLayerModule navigator;

    /**
     * Starts true and nothing here clears it; while it is set, the last visible stop cannot be
     * deleted.
     */
    public boolean stopsRequired = true;

    public TripStopsPresenter(
            PresenterHost<AppState, core.AppComponent> store, TripViewModel tripViewModel)
    {
        super(store);

        this.tripViewModel = tripViewModel;

        this.stopList = tripViewModel.stops;
    }

    @Override
    public LayoutDirectional.Transition getTransition()
    {
        return LayoutDirectional.Transition.FADE;
    }

    @Override
    public void inject(AppGraph graph)
    {
        AppComponent component = (AppComponent) graph;

        EventSource eventSource = component.coreComponent.eventSource();

        if (eventSource == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");

        this.view = new StopsViewModel(eventSource);
        this.routeSource = component.createDeviceClient();
        this.navigator = component.navigatorProvider.get();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        refreshStops();

        disposables.addAll(new Disposable[]{
                this.tripViewModel.routeUpdates.subscribe(new TripStopsConsumer(this, 0)),
                this.tripViewModel.stateUpdates.subscribe(new TripStopsConsumer(this, 1))
        });
    }

    @Override
    public void onAction(Action action)
    {
        StopsAction stopsAction = (StopsAction) action;

        // Branches on enum position, so reordering StopsAction.Type changes which branch runs.
        switch (((StopsAction.Type) stopsAction.type).ordinal())
        {
            case 0:
            case 5:
            {
                close();
            }
            break;

            case 1:
            {
                // The size includes the hidden first item, so 2 or more means at least one visible
                // stop.
                int dispatchOrder = this.stopList.size();

                if (dispatchOrder >= 2)
                {
                    Analytics.logEvent("Order_MutipleDropoff_AddressClick",
                            new EventParams(dispatchOrder, 3));
                }

                int count = this.stopList.size();

                // Adding uses position 2 with an index equal to the current size, one past the
                // last item; for example, 3 items give index 3. The size captured in count is
                // passed to DispatchConsumer.
                disposables.addAll(new Disposable[]{
                        this.navigator
                                .observeTrackingState(this, this.tripViewModel,
                                        new RouteRequest.Params(2, this.stopList.size()))
                                .subscribe(new DispatchConsumer(this, count))});
            }
            break;

            case 2:
            {
                Stop stop = (Stop) stopsAction.payload;

                int stopIndex = -1;

                // Stops are matched by reference, so an equal but distinct Stop object is not
                // found and the action does nothing.
                for (int i = 0; i < this.stopList.size(); i++)
                {
                    if ((Stop) this.stopList.get(i).item == stop)
                    {
                        stopIndex = i;
                        break;
                    }
                }

                if (stopIndex == -1)
                    break;

                // Editing the last item uses position 1; any other item uses position 2 with its
                // own index. The search puts a picked place in the stop itself and announces it;
                // backing out leaves the stop as it was.
                disposables.addAll(new Disposable[]{
                        this.navigator
                                .observeTrackingState(this, this.tripViewModel,
                                        stopIndex == this.stopList.size() - 1 ?
                                                new RouteRequest.Params(1) :
                                                new RouteRequest.Params(2, stopIndex))
                                .subscribe()});
            }
            break;

            case 3:
            {
                // Index positions count visible rows, so +1 skips the hidden item; for example,
                // row 0 removes list item 1.
                int stopIndex = ((Index) stopsAction.payload).position + 1;

                // With stopsRequired set and only two items left (the hidden first one plus one
                // stop), deletion is refused and the view is notified instead.
                if (this.stopsRequired && this.stopList.size() == 2)
                {
                    this.post(new StopsViewState(
                            StopsViewState.Type.NOTIFY_CANT_DELETE_POINT));

                    break;
                }

                // After removal, the removed index is pushed on stateUpdates, the same subject
                // onStart subscribes to.
                this.stopList.remove(stopIndex);

                this.tripViewModel.stateUpdates.onNext(stopIndex);
            }
            break;

            case 4:
            {
                Pair p = (Pair) stopsAction.payload;

                int from = ((Index) p.first).position + 1;
                int to = ((Index) p.second).position + 1;

                StopList stops = this.stopList;
                List items = stops.items;

                // Removing first shifts the later items down, so to is applied to the shorter
                // list. Example: with [h,a,b,c], from 1 to 3, removing a gives [h,b,c]; 3 is not
                // below size 3, so a is appended, giving [h,b,c,a].
                Object moved = items.remove(from);

                if (to < items.size())
                {
                    items.add(to, moved);
                } else
                {
                    items.add(moved);
                }

                // every position between the old and the new place has changed
                int min = Math.min(from, to);
                int max = Math.max(from, to);

                // The loop advances min itself, so moving from 1 to 3 notifies indexes 1, 2 and 3.
                for (; min <= max; min++)
                {
                    stops.notifyChanged(min, stops.items.get(min), StopList.Change.Everything);
                }

                // the route has changed, so it is shown and priced anew
                this.tripViewModel.stateUpdates.onNext(to);
            }
            break;

            case 6:
            {
                this.routeSource.flags.set(
                        RouteSource.Screen.STOPS.key(),
                        true);
            }
            break;

            default:
                break;
        }
    }

    public final void refreshStops()
    {
        StopList dataStore = this.stopList;

        // Works on a copy, so the sublist is not a view of the repository's own list. subList(1,
        // size) needs at least one item or it throws.
        List<ItemHolder> copy = new ArrayList<>(dataStore.items.size());
        copy.addAll(dataStore.items);

        // the first point is not shown in the list
        List<ItemHolder> subList = copy.subList(1, copy.size());

        // Deleting from options is turned off only when stopsRequired is set and exactly one visible
        // stop remains, matching the guard in onAction.
        boolean allowDeleteFromOptions = !this.stopsRequired || subList.size() != 1;

        List viewData = ListUtils.map(subList,
                new StateMapper(allowDeleteFromOptions));

        this.post(new StopsViewState(StopsViewState.Type.SHOW_STOPS, viewData));

        // A null completable means nothing is prepared. Otherwise, completion runs ActionRunnable
        // and errors are logged.
        io.reactivex.Completable completable = this.routeSource.prepare(subList,
                RouteSource.Screen.STOPS);

        if (completable != null)
        {
            disposables.addAll(new Disposable[]{
                    completable.subscribe(
                            new ActionRunnable(this),
                            new LogErrorConsumer(logger, 19))});
        }

        // maxPoints counts the hidden item, so one is subtracted before comparing with the visible
        // stops, and 0 or below falls back to 2. Example: maxPoints 4 gives 3, so adding is
        // allowed with up to 2 visible stops; maxPoints 0 gives 1, so adding is allowed only when
        // no stop is visible.
        int limit = ((AppState) this.getActor()).settings.maxPoints;

        if (limit <= 0)
        {
            limit = 2;
        }

        --limit;

        this.post(new StopsViewState(StopsViewState.Type.ALLOW_ADD,
                Boolean.valueOf(subList.size() < limit)));
    }
}
