package viewmodel;

import app.views.BaseFlow;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import layout.LayoutDirectional;

import presentation.ActionEntry;

import ui.UiEvent;

/**
 * A screen's view binder as a view model: its holder is {@link #state}, the presenter's events go
 * to {@link #onEvent}, and {@link #uiEvents()} are the user's events, after the start actions.
 */
public abstract class BaseViewModel extends BaseFlow implements presentation.ViewModelFactory {
    /**
     * The holder of the screen's properties (the binder's viewModel).
     */
    public final observable.StateFactory state;

    /**
     * Sent to the presenter first, each time the screen starts.
     */
    public final List<ActionEntry<?>> startActions = new ArrayList<>();

    public final LayoutDirectional.Config layout;

    public BaseViewModel(EventSource events, LayoutDirectional.Config layout) {
        super(events);
        // Reads viewModel only after super(events) has run, so state holds whatever the BaseFlow
        // constructor left there.
        this.state = viewModel;
        this.layout = layout;
    }

    public abstract observable.StateFactory createState();

    @Override
    public observable.StateFactory createViewModel() {
        return createState();
    }

    /**
     * Does nothing by default; subclasses override it to react to the presenter's events.
     */
    public void onEvent(Event event) {
    }

    @Override
    public void handleEvent(Event event) {
        onEvent(event);
    }

    public Observable<UiEvent> uiEvents() {
        // Copies startActions first, so entries added or removed later don't change this stream.
        // Each entry's action must be a UiEvent, or the cast fails when the entry is emitted.
        return Observable.fromIterable(new ArrayList<>(startActions)).map(entry -> (UiEvent) entry.action);
    }

    @Override
    public Observable<?> userActions() {
        return uiEvents();
    }

    /**
     * The attached view, if there is one.
     */
    public Optional<Object> view() {
        // Empty while no view is attached.
        return Optional.ofNullable(viewHolder.view);
    }
}
