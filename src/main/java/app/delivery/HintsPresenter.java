package app.delivery;

import events.Event;

import hints.HintService;

import java.util.List;

import model.HintResult;

/**
 * The address picker ({@link TripPresenter}) under the name its hint helpers use: the hint
 * service, the hints found for the typed text and the hint picked, which the picker finishes with.
 */
public class HintsPresenter extends TripPresenter implements core.BasePresenter {
    public HintService hintService;
    public List hintItems;
    public HintResult selectedHint;

    public HintsPresenter(xa.ScreenHost<yh.AppState, yh.AppActions> host, zd.Address initialAddress) {
        super(host, initialAddress);
    }

    @Override
    public void inject(app.order.Component root) {
        super.inject(root);
        hintService = new HintService(addressRepository);
    }

    /**
     * Leaves the picker with the hint picked as its place.
     */
    public void goBack() {
        selectedAddress = selectedHint;
        finish(selectedHint);
    }

    @Override
    public void emit(Object command) {
        post((Event) command);
    }
}
