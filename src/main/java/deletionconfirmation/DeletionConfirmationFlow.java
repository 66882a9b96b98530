package deletionconfirmation;

import java.util.function.Function;
import java.util.function.Supplier;

import app.views.BaseFlow;

import com.lanviren.taxi.passenger.R;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;
import observable.ViewModelFactory;

/**
 * The view binder of the screen that confirms the account's deletion: the message, the code the
 * user types (and its error), and the confirm button, which is enabled once there is a code.
 */
public class DeletionConfirmationFlow extends BaseFlow {

    /**
     * The events and actions of the confirmation screen.
     */
    public enum Type {
        /** Presenter to binder: Boolean, whether the confirm button is enabled. */
        ENABLE_CONFIRM,
        /** Presenter to binder: Boolean, whether the code field shows the wrong-code error. */
        WRONG_CODE,
        /** Binder to presenter: String, the code as typed. */
        CODE_CHANGED,
        /** Binder to presenter: confirm tapped. */
        CONFIRM
    }

    public DeletionConfirmationFlow(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        Model model = new Model(this);
        // The message is bound through a supplier that reads the string from the app's resources,
        // not as a fixed string.
        model.message.value.bind((Supplier<String>) () -> resources().getString(R.string.deletion_code_message));
        return model;
    }

    @Override
    public void handleEvent(Event event) {
        Model model = (Model) viewModel;
        if (event.type == Type.ENABLE_CONFIRM) {
            // Boolean.TRUE.equals treats a null or non-Boolean payload as false, so such an event
            // leaves the button disabled.
            model.confirm.setEnabled(Boolean.TRUE.equals(event.payload));
        } else if (event.type == Type.WRONG_CODE) {
            // A false or missing payload binds null in place of the error text; only true binds
            // the wrong-code message.
            model.code.error.bind(Boolean.TRUE.equals(event.payload)
                    ? (Supplier<String>) () -> resources().getString(R.string.deletion_code_wrong) : null);
        }
    }

    @Override
    public Observable<Action> userActions() {
        Model model = (Model) viewModel;
        // Typed codes and confirm taps come out as one stream, in the order they happen.
        return Observable.merge(
                model.code.events.map(text -> new Action(Type.CODE_CHANGED, text)),
                model.confirm.clicks().map(click -> new Action(Type.CONFIRM)));
    }

    /**
     * The properties of the confirmation screen.
     */
    public static class Model extends StateFactory<DeletionConfirmationContract> {
        public final ValueProperty message;
        public final InputProperty code;
        public final ButtonProperty confirm;

        public Model(ViewModelFactory factory) {
            super(factory);
            message = new ValueProperty((Function<DeletionConfirmationContract, Object>) DeletionConfirmationContract::verificationCodeText);
            code = createInput((Function<DeletionConfirmationContract, Object>) DeletionConfirmationContract::verificationCodeField);
            confirm = new ButtonProperty((Function<DeletionConfirmationContract, Object>) DeletionConfirmationContract::confirmButton);
            // Disabled from the start; only an ENABLE_CONFIRM with true from the presenter turns
            // it on.
            confirm.enabled = false;
        }
    }
}
