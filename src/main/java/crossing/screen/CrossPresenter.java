package crossing.screen;

import events.CrossEvent;

import app.views.BaseFlow;
import app.views.ResolverSupplier;

import observable.StateFactory;

import common.Pair;
import app.util.Strings;

import profile.ProfileMappers;

import events.Event;
import events.EventSource;

import app.events.TimeEvent;

import io.reactivex.Observable;

import observables.ObservableBuilder;

import app.actions.TimeAction;

public class CrossPresenter extends BaseFlow {

    public CrossPresenter(EventSource layer) {
        super(layer);

        ((CrossViewModel) viewModel).header.value.set(icons.findIcon("CROSS"));
        ((CrossViewModel) viewModel).bookToggle.value.bind(new CrossListener(this, 0));
        ((CrossViewModel) viewModel).textField.setVisible(false);
        ((CrossViewModel) viewModel).resetToggle.value.bind(new CrossListener(this, 1));
    }

    @Override
    public void handleEvent(Event event) {
        CrossEvent crossEvt = (CrossEvent) event;
        // Dispatches on the ordinal of the event kind.
        switch (crossEvt.kind.ordinal()) {
            case 0:
                ((CrossViewModel) viewModel).header.value.set(icons.findIcon(
                        ((Boolean) crossEvt.payload) ? "CROSS" : "ARROW_LEFT"
                ));
                break;
            case 1:
                TimeAction.Bounds range = (TimeAction.Bounds) crossEvt.payload;
                ((CrossViewModel) viewModel).timeRange.range.set(new Pair<>(range.start, range.end));
                break;
            case 2:
                ((CrossViewModel) viewModel).timeRange.value.set((Long) crossEvt.payload);
                break;
            case 3:
                String resStr = (String) crossEvt.payload;
                ((CrossViewModel) viewModel).textField.setVisible(!Strings.isEmpty(resStr));
                ((CrossViewModel) viewModel).textField.value.bind(new ResolverSupplier(this, resStr));
                break;
            case 4:
                ((CrossViewModel) viewModel).bookToggle.setEnabled((Boolean) crossEvt.payload);
                break;
            case 5:
                ((CrossViewModel) viewModel).resetToggle.setEnabled((Boolean) crossEvt.payload);
                break;
        }
    }


    @Override
    public Observable<TimeEvent> userActions() {
        // Each view model stream is tagged with a command kind, and the builder merges them into
        // one command stream.
        ObservableBuilder.Builder builder = new ObservableBuilder.Builder<>(ProfileMappers.COMMANDS);

        builder.addMapped(((CrossViewModel) viewModel).header.stream(), TimeEvent.Type.EXIT);
        builder.addMapped(((CrossViewModel) viewModel).bookToggle.stream(), TimeEvent.Type.BOOK);
        // The time range is added directly rather than through a stream.
        builder.addField(((CrossViewModel) viewModel).timeRange, TimeEvent.Type.TIME_CHANGED, io.reactivex.internal.functions.Functions.identity());
        builder.addMapped(((CrossViewModel) viewModel).resetToggle.stream(), TimeEvent.Type.RESET);

        return builder.build();
    }
    @Override
    public StateFactory createViewModel() {
        return new CrossViewModel(this);
    }
}
