package identitycode;

import java.util.function.Supplier;

import app.views.BaseFlow;

import com.lanviren.taxi.passenger.R;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

/**
 * The view binder of the SMS code screen: it shows the phone number and the code's error, turns
 * the code the user types (or an SMS fills in) into actions. Once the user is signed in, the host
 * opens the home screen.
 */
public class IdentityCodeFlow extends BaseFlow {

    /**
     * The events and actions of the code screen.
     */
    public enum Type {
        /** Presenter to binder: the phone number the code went to. */
        SHOW_IDENTITY,
        /** Presenter to binder: whether the code field shows the wrong-code error. */
        WRONG_CODE,
        /** Presenter to binder: the user is signed in. */
        SIGNED_IN,
        /** Binder to presenter: the text of the code field changed. */
        CODE_CHANGED
    }

    public IdentityCodeFlow(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new IdentityCodeViewModel(this);
    }

    @Override
    public void handleEvent(Event event) {
        IdentityCodeViewModel model = (IdentityCodeViewModel) viewModel;
        // Every event handled here must carry this screen's Type.
        switch ((Type) event.type) {
            case SHOW_IDENTITY:
                // The payload is shown as given.
                model.identity.value.set(event.payload);
                break;
            case WRONG_CODE:
                // Only a TRUE payload shows the error. Null or FALSE binds a null supplier, which
                // clears it.
                model.code.error.bind(Boolean.TRUE.equals(event.payload)
                        ? (Supplier<String>) () -> resources().getString(R.string.identity_code_wrong) : null);
                break;
            case SIGNED_IN:
                // The host opens the home screen (core.AppView.showHome).
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<Action> userActions() {
        IdentityCodeViewModel model = (IdentityCodeViewModel) viewModel;
        // Every change of the field's text becomes an action, including text filled in from an
        // SMS.
        return model.code.events.map(text -> new Action(Type.CODE_CHANGED, text));
    }
}
