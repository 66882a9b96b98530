package app.delivery;

import static aj.PlaceEditCommand.Type.ALLOW_DELETE;
import static aj.PlaceEditCommand.Type.ALLOW_SAVE;
import static aj.PlaceEditCommand.Type.SHOW_PLACE_INFO;

import java.util.Objects;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for adding a new saved place or editing an existing one.
 */
public class CompletionPresenter extends ah.BasePresenter<address.AddressFormPresenter> {

    public final boolean isNew;
    public Integer placeId;
    public String placeName;
    public zd.PlaceInfo placeInfo;
    public String note;
    public ni.PlaceService placeService;
    public app.map.layers.UseCases useCases;

    public CompletionPresenter(xa.ScreenHost<yh.AppState, yh.AppActions> host, ub.SavedPlace attributes) {
        super(host);
        // A null attribute means a new place; otherwise its id, name, place info and note are
        // copied in.
        isNew = attributes == null;
        mapper = cd.CommandMappers.PLACE;
        if (!isNew) {
            placeId = attributes.id;
            placeName = attributes.name;
            placeInfo = attributes.placeInfo;
            // placeInfo must be non-null for an existing place, or this line throws.
            zd.Address addressInfo = placeInfo.address;
            note = addressInfo != null ? addressInfo.note : null;
        }
    }

    @Override
    public void inject(app.order.Component root) {
        app.order.AppComponent c = (app.order.AppComponent) root;
        fc.UiFactory factory = c.core.viewFactory();
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        address.AddressFormPresenter x = new address.AddressFormPresenter(factory);
        this.view = x;
        placeService = c.placeService();
        useCases = c.useCasesProvider.get();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Delete is offered only for places that already exist.
        dispatch(mapper.apply(ALLOW_DELETE, !isNew));
        if (isNew) {
            // A new place has no address yet, so one is looked up first.
            fetchPlaceInfo();
        } else {
            showPlaceInfo();
        }
    }

    public final void showPlaceInfo() {
        dispatch(mapper.apply(SHOW_PLACE_INFO, new aj.PlaceEditCommand.PlaceDetails(
                placeInfo != null ? placeInfo.address : null,
                placeName,
                note)));
    }

    public final void updateSaveState() {
        // Saving is allowed only when an address was found and the name is not empty.
        dispatch(mapper.apply(ALLOW_SAVE, placeInfo != null && ce.StringUtils.isNotEmpty(placeName)));
    }

    @Override
    public void handleAction(fc.UiAction action) {
        bj.PlaceEditAction customAction = (bj.PlaceEditAction) action;
        // Dispatches on the ordinal of the place edit action type
        switch (((bj.PlaceEditAction.Type) customAction.type).ordinal()) {
            case 5:
                placeName = (String) customAction.payload;
                updateSaveState();
                break;
            case 4:
                note = (String) customAction.payload;
                break;
            case 1:
                fetchPlaceInfo();
                break;
            case 2: {
                zd.PlaceInfo info = placeInfo;
                if (info != null) {
                    // The pending note is written into the shared address object before it is
                    // sent, so placeInfo.address must not be null.
                    info.address.note = note;
                    Disposable[] subscriptions = new Disposable[1];
                    // New places are added and existing ones are updated by placeId.
                    io.reactivex.a_2 request = isNew
                            ? placeService.api.addPlace(info, placeName)
                            : placeService.api.updatePlace(placeId, placeInfo, placeName);
                    subscriptions[0] = request.subscribe(new PlaceUpdateAction(this, 1));
                    disposables.d(subscriptions);
                }
                break;
            }
            case 3: {
                Disposable[] subscriptions = new Disposable[1];
                // Runs only for an existing place, since placeId stays null for a new one.
                subscriptions[0] = placeService.api.deletePlace(placeId).subscribe(new PlaceUpdateAction(this, 2));
                disposables.d(subscriptions);
                break;
            }
            case 0:
                close();
                break;
        }
    }

    public final void fetchPlaceInfo() {
        Disposable[] subscriptions = new Disposable[1];
        app.map.layers.UseCases useCases = this.useCases;
        zd.Address address = placeInfo != null ? placeInfo.address : null;
        jb.PlaceOperationStarter starter = new jb.PlaceOperationStarter(useCases, address);
        app.map.layers.OperationCallback callback = new app.map.layers.OperationCallback(useCases, 22);
        // Only results that pass the PLACE_FOUND filter reach PlaceInfoConsumer.
        io.reactivex.k_2 request = useCases.runner.run(this, starter, callback).n(app.destination.presenter.ResultFilters.PLACE_FOUND);
        subscriptions[0] = request.subscribe(new app.lookup.PlaceInfoConsumer(this), new ab.LogErrorConsumer(logger, 18), new PlaceUpdateAction(this, 0));
        disposables.d(subscriptions);
    }
}
