/*
 * Runs an address picker screen with hints. The constructor dispatches an initial address when one
 * is given, and inject builds the view, the address repository and a hint service over it. onEnter
 * wires two action streams, each passed through TripConsumer and TripFunction steps. Because of
 * switchMap, a newer action drops the inner work of the one before it. Handled action ordinal 2
 * presents another screen and passes only results matching ADDRESS_SELECTED to TripConsumer kind
 * 0.
 */
package app.delivery;

import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;

public class TripPresenter extends HintsPresenter {

    public zd.PlaceInfo selectedAddress;
    public tb.AddressRepository addressRepository;
    public app.map.layers.UseCases useCases;
    public List<ub.SavedAddress> addresses;

    public TripPresenter(xa.ScreenHost<yh.AppState, yh.AppActions> host, zd.Address initialAddress) {
        super(host);
        if (initialAddress != null) {
            // With a null address nothing is dispatched.
            dispatch(new aj.AddressPickerCommand(aj.AddressPickerCommand.Type.SET_ADDRESS_VALUE, initialAddress));
        }
    }

    @Override
    public void inject(app.order.Component root) {
        app.order.AppComponent c = (app.order.AppComponent) root;
        fc.UiFactory factory = c.core.viewFactory();
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
        app.map.AddressPickerView x1 = new app.map.AddressPickerView(factory);
        this.view = x1;
        tb.AddressRepository repository = c.core.addressRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        addressRepository = repository;
        // The hint service is built over the same repository instance that this presenter keeps.
        hintService = new hints.HintService(repository);
        useCases = c.useCasesProvider.get();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        Disposable[] subscriptions = new Disposable[2];
        // Only ADDRESS_EDIT actions pass, mapped to their payloads; share multicasts this stream
        // so its upstream is subscribed once.
        io.reactivex.Observable addressActions = actionStream().filter(z3.ActionPredicates.ADDRESS_EDIT).map(app.analytics.ActionMappers.TO_PAYLOAD).share();

        // Each edit runs TripConsumer kind 2 and then TripFunction kind 0. The switch result then
        // passes through consumers 3 and 4 in that order before kind 5 receives it.
        subscriptions[0] = addressActions.doOnNext(new TripConsumer(this, 2))
                .switchMap(new TripFunction(this, 0))
                .doOnNext(new TripConsumer(this, 3))
                .doOnNext(new TripConsumer(this, 4))
                .subscribe(new TripConsumer(this, 5));

        // Selection requests are mapped by TripFunction kind 1, then switched through kind 2, so
        // only the latest request's result reaches TripConsumer kind 1.
        subscriptions[1] = actionStream().filter(AddressActionFilters.SELECTION_REQUEST)
                .map(new TripFunction(this, 1))
                .switchMap(new TripFunction(this, 2))
                .subscribe(new TripConsumer(this, 1));
        disposables.addAll(subscriptions);
    }

    @Override
    public bb.Screen.Transition getBackTransition() {
        return bb.Screen.Transition.TO_BOTTOM;
    }

    @Override
    public void handleAction(fc.UiAction action) {
        // Dispatches on the ordinal of the address picker action type
        switch (((bj.AddressPickerAction) action).type.ordinal()) {
            // Ordinal 0 closes; ordinal 1 and any other value are ignored.
            case 0:
                close();
                break;
            case 2: {
                Disposable[] subscriptions = new Disposable[1];
                app.map.layers.UseCases useCases = this.useCases;
                // The starter and failure objects, both built with code 0, run another screen
                // through the runner. Only results passing ADDRESS_SELECTED reach TripConsumer
                // kind 0.
                app.map.layers.OperationStarter starter = new app.map.layers.OperationStarter(useCases, 0);
                app.map.layers.OperationFailure failure = new app.map.layers.OperationFailure(useCases, 0);
                subscriptions[0] = useCases.runner.run(this, starter, failure)
                        .filter(app.destination.presenter.ResultFilters.ADDRESS_SELECTED)
                        .subscribe(new TripConsumer(this, 0));
                disposables.addAll(subscriptions);
                break;
            }
        }
    }
}
