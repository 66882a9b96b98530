package app.delivery;

import events.Event;

import hints.HintService;

import java.util.List;

import model.HintResult;

/**
 * The address picker's base, which its hint helpers ({@link HintsConsumer}, {@link ResultMapper})
 * work on: the hint service, the hints found for the typed text and the hint picked, which the
 * picker finishes with.
 */
public abstract class HintsPresenter extends ah.BasePresenter<app.map.AddressPickerView> implements core.BasePresenter {
    public HintService hintService;
    /**
     * Raw list, replaced whole by HintsConsumer case 4.
     */
    public List hintItems;
    /**
     * Null until a hint is picked; goBack finishes with it even while null.
     */
    public HintResult selectedHint;

    public HintsPresenter(xa.ScreenHost<?, ?> host) {
        super(host);
    }

    /**
     * Leaves the picker with the hint picked as its place.
     */
    public void goBack() {
        finish(selectedHint);
    }

    @Override
    public void emit(Object command) {
        // Commands must be Events, or the cast throws.
        post((Event) command);
    }
}
