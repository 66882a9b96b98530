/*
 * Drives an address form for adding a new place or editing an existing one; a null Place at
 * construction means new. onStart tells the view whether delete is allowed, then either asks for a
 * location through another presented screen or shows the stored one. Name, note and location are
 * kept in fields as actions arrive. Saving is allowed only once there is a location and a
 * non-empty name. Saving and deleting go through the places store, with PlaceUpdateAction handling
 * completion.
 */
package app.delivery;

import static aj.AddressFormEvent.Type.ALLOW_DELETE;
import static aj.AddressFormEvent.Type.ALLOW_SAVE;
import static aj.AddressFormEvent.Type.SHOW_PLACE_INFO;

import java.util.Objects;

import io.reactivex.disposables.Disposable;

public class CompletionPresenter extends app.presenter.BasePresenter<address.AddressFormPresenter> {

    public final boolean isNew;
    public Integer placeId;
    public String placeName;
    public model.PlaceLocation placeInfo;
    public String note;
    public app.places.data.PlacesRepository placeService;
    public app.map.layers.MapLayerModule useCases;

    public CompletionPresenter(app.host.PresenterHost<core.AppState, core.AppComponent> host, model.Place attributes) {
        super(host);
        // A missing Place marks a new entry; it decides whether save adds or updates and whether
        // delete is offered.
        isNew = attributes == null;
        stateFactory = app.factory.StateFactories.ADDRESS_FORM;
        if (!isNew) {
            placeId = attributes.id;
            placeName = attributes.name;
            placeInfo = attributes.location;
            // An existing place's note is read from its address; a place whose address is null
            // starts with no note.
            model.Address addressInfo = placeInfo.address;
            note = addressInfo != null ? addressInfo.note : null;
        }
    }

    @Override
    public void inject(app.order.AppGraph root) {
        app.order.AppComponent c = (app.order.AppComponent) root;
        events.EventSource factory = c.coreComponent.eventSource();
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        address.AddressFormPresenter x = new address.AddressFormPresenter(factory);
        this.view = x;
        placeService = c.createDetailHolder();
        useCases = c.navigatorProvider.get();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Delete is offered only for an existing place.
        post(stateFactory.apply(ALLOW_DELETE, !isNew));
        if (isNew) {
            fetchPlaceInfo();
        } else {
            showPlaceInfo();
        }
    }

    public final void showPlaceInfo() {
        post(stateFactory.apply(SHOW_PLACE_INFO, new aj.AddressFormEvent.AddressData(
                placeInfo != null ? placeInfo.address : null,
                placeName,
                note)));
    }

    public final void updateSaveState() {
        // Example: a location set but an empty name gives false; a location and a non-empty name
        // give true.
        post(stateFactory.apply(ALLOW_SAVE, placeInfo != null && ce.StringUtils.isNotEmpty(placeName)));
    }

    @Override
    public void onAction(events.Action action) {
        bj.AddressFormAction customAction = (bj.AddressFormAction) action;
        // Dispatches on the ordinal of the place edit action type
        switch (((bj.AddressFormAction.Type) customAction.type).ordinal()) {
            // Ordinal 5 stores the name and rechecks whether saving is allowed, while ordinal 4
            // only stores the note, since the note does not affect saving.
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
                model.PlaceLocation info = placeInfo;
                if (info != null) {
                    // The note is written into the location's address just before the request, so
                    // note edits reach the store only on save.
                    info.address.note = note;
                    Disposable[] subscriptions = new Disposable[1];
                    // A new place is added with its name; an existing one is updated by its id.
                    io.reactivex.Completable request = isNew
                            ? placeService.store.addPlace(info, placeName)
                            : placeService.store.updatePlace(placeId, placeInfo, placeName);
                    subscriptions[0] = request.subscribe(new PlaceUpdateAction(this, 1));
                    disposables.addAll(subscriptions);
                }
                break;
            }
            case 3: {
                Disposable[] subscriptions = new Disposable[1];
                // Deletes by placeId, which the constructor sets only for an existing place.
                subscriptions[0] = placeService.store.delete(placeId).subscribe(new PlaceUpdateAction(this, 2));
                disposables.addAll(subscriptions);
                break;
            }
            case 0:
                close();
                break;
        }
    }

    public final void fetchPlaceInfo() {
        Disposable[] subscriptions = new Disposable[1];
        app.map.layers.MapLayerModule useCases = this.useCases;
        // The current address, if any, seeds the lookup screen; a place without a location passes
        // none.
        model.Address address = placeInfo != null ? placeInfo.address : null;
        jb.PlaceOperationStarter starter = new jb.PlaceOperationStarter(useCases, address);
        app.map.layers.LayerCallback callback = new app.map.layers.LayerCallback(useCases, 22);
        // Only results passing PLACE_FOUND reach PlaceInfoConsumer. Errors are logged, and
        // completion without a found place goes to PlaceUpdateAction kind 0.
        io.reactivex.Maybe<Object> request = useCases.host.present(this, starter, callback).filter(app.destination.presenter.ResultFilters.PLACE_FOUND);
        subscriptions[0] = request.subscribe(new app.lookup.PlaceInfoConsumer(this), new app.tracking.LogErrorConsumer(logger, 18), new PlaceUpdateAction(this, 0));
        disposables.addAll(subscriptions);
    }
}
