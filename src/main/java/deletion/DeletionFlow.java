package deletion;

import java.util.function.Function;

import app.views.BaseFlow;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;
import observable.ViewModelFactory;

/**
 * The view binder of the delete-account screen: it shows the progress while the deletion is
 * asked for, and turns delete and cancel into actions.
 */
public class DeletionFlow extends BaseFlow {

    /**
     * The events and actions of the delete-account screen.
     */
    public enum Type {
        /** Presenter to binder: Boolean, whether the progress shows (and the buttons wait). */
        SHOW_PROGRESS,
        /** Binder to presenter: delete tapped. */
        DELETE,
        /** Binder to presenter: cancel tapped. */
        CANCEL
    }

    public DeletionFlow(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Model(this);
    }

    @Override
    public void handleEvent(Event event) {
        // Holds because createViewModel always returns a Model.
        Model model = (Model) viewModel;
        // Every other event type is ignored.
        if (event.type == Type.SHOW_PROGRESS) {
            // A null or non-Boolean payload counts as false, so the progress hides and the buttons
            // work again.
            boolean loading = Boolean.TRUE.equals(event.payload);
            model.progress.setVisible(loading);
            // Both buttons wait while the progress shows, so no second request or leaving starts
            // mid-request.
            model.delete.setEnabled(!loading);
            model.cancel.setEnabled(!loading);
        }
    }

    @Override
    public Observable<Action> userActions() {
        Model model = (Model) viewModel;
        // Taps of either button, in the order they happen.
        return Observable.merge(
                model.delete.clicks().map(click -> new Action(Type.DELETE)),
                model.cancel.clicks().map(click -> new Action(Type.CANCEL)));
    }

    /**
     * The properties of the delete-account screen: its two buttons and the progress.
     */
    public static class Model extends StateFactory<DeletionContract> {
        public final ButtonProperty delete;
        public final ButtonProperty cancel;
        public final Property progress;

        public Model(ViewModelFactory factory) {
            super(factory);
            delete = new ButtonProperty((Function<DeletionContract, Object>) DeletionContract::deleteButton);
            cancel = new ButtonProperty((Function<DeletionContract, Object>) DeletionContract::cancelButton);
            progress = new Property((Function<DeletionContract, Object>) DeletionContract::progress);
            // Hidden until the first SHOW_PROGRESS with true.
            progress.visible = false;
        }
    }
}
