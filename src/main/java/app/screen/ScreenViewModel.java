/*
 * View model for a screen that lists service items. It reacts to ServiceEvents by toggling
 * progress, or by storing a loading flag or an item list and asking the view, if attached, to
 * refresh. Values from the binding output are mapped by ValueMapper.logoutEvent and merged into
 * the inherited UI event stream.
 */
package app.screen;

import actions.ItemActions;
import actions.SharedActions;

import binding.BoundProperty;

import core.ViewModelHandler;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import app.analytics.ValueMapper;

import layout.LayoutDirectional;

import presentation.ActionEntry;
import presentation.StateFactory;

import protocol.ServiceItem;

import service.ServiceEvent;

import ui.UiEvent;

import viewmodel.BaseViewModel;

public class ScreenViewModel extends BaseViewModel {

    /**
     * Stays empty until a type-3 event supplies a list.
     */
    public List<ServiceItem> items = Collections.emptyList();
    public boolean loading;

    public ScreenViewModel(EventSource f, LayoutDirectional.Config l) {
        super(f, l);

        ((ScreenPresenter) state).progress.setValue(false);
        BoundProperty binding = ((ScreenPresenter) state).binding;
        // The binding input is handled by this view model.
        binding.input.setHandler(new ViewModelHandler(this));
        startActions.add(new ActionEntry<>(SharedActions.initialAction));
    }

    @Override
    public void onEvent(Event a) {
        // Every event delivered here must be a ServiceEvent, or the cast throws.
        Event event = (ServiceEvent) a;

        // the event kinds are matched by their position in ServiceEvent.Type
        switch (((ServiceEvent.Type) event.type).ordinal()) {
            case 0:
                ((ScreenPresenter) state).progress.setValue(true);
                break;
            case 1:
                ((ScreenPresenter) state).progress.setValue(false);
                break;
            case 2:
                // A null payload throws when it is unboxed into the boolean field.
                loading = (Boolean) event.payload;
                // The refresh runs only when a view is present; otherwise the value is kept until
                // the view reads it.
                view().ifPresent(SharedActions.refreshLoading);
                break;
            case 3:
                items = (List<ServiceItem>) event.payload;
                view().ifPresent(ItemActions.refreshItems);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<UiEvent> uiEvents() {
        // Keeps the base events and adds one event for each binding output value.
        return Observable.merge(
                super.uiEvents(),
                ((ScreenPresenter) state).binding.output.map(ValueMapper.logoutEvent)
        );
    }

    @Override
    public StateFactory createState() {
        // The casts of state to ScreenPresenter in this class rely on this factory.
        return new ScreenPresenter(this);
    }
}
