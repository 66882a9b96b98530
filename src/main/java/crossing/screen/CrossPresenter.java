/*
 * Drives the crossing screen through its CrossViewModel. The constructor sets the header icon,
 * sets the text field to false and subscribes a listener to each toggle. handleEvent copies
 * incoming CrossEvents onto the view model by kind, and userActions merges the header, toggles and
 * time range back into one command stream. Every access casts the inherited viewModel to
 * CrossViewModel, so it must hold the instance that createViewModel returns.
 */
package crossing.screen;

import events.CrossEvent;

import app.views.BaseFlow;
import app.views.ResolverSupplier;

import observable.StateFactory;

import util.Pair;
import util.Strings;

import profile.ProfileMappers;

import events.Event;
import events.EventSource;

import commands.CrossCommand;

import io.reactivex.Observable;

import rx.ObservableBuilder;

public class CrossPresenter extends BaseFlow {

    /**
     * Each CrossListener gets this presenter and an index, 0 for the book toggle and 1 for the
     * reset toggle, so one listener class serves both toggles.
     */
    public CrossPresenter(EventSource layer) {
        super(layer);

        ((CrossViewModel) viewModel).header.value.set(icons.findIcon("CROSS"));
        ((CrossViewModel) viewModel).bookToggle.subject.observe(new CrossListener(this, 0));
        ((CrossViewModel) viewModel).textField.set(false);
        ((CrossViewModel) viewModel).resetToggle.subject.observe(new CrossListener(this, 1));
    }

    @Override
    public void handleEvent(Event event) {
        // An event that is not a CrossEvent throws ClassCastException here. Each case also casts
        // the payload, so a payload of the wrong type for its kind fails the same way, and a null
        // Boolean payload throws on unboxing.
        CrossEvent crossEvt = (CrossEvent) event;
        // Dispatches on the ordinal of the event kind.
        switch (crossEvt.kind.ordinal()) {
            // A true payload shows the CROSS icon and false shows ARROW_LEFT.
            case 0:
                ((CrossViewModel) viewModel).header.value.set(icons.findIcon(
                        ((Boolean) crossEvt.payload) ? "CROSS" : "ARROW_LEFT"
                ));
                break;
            case 1:
                // The start and end are copied into a new Pair, so a range from 10 to 20 sets
                // Pair(10, 20).
                CrossEvent.TimeRange range = (CrossEvent.TimeRange) crossEvt.payload;
                ((CrossViewModel) viewModel).timeRange.range.set(new Pair<>(range.start, range.end));
                break;
            case 2:
                ((CrossViewModel) viewModel).timeRange.subject.set((Long) crossEvt.payload);
                break;
            case 3:
                // The text field is set to true only for a non-empty string, and a
                // ResolverSupplier built with that string is made to observe the field.
                String resStr = (String) crossEvt.payload;
                ((CrossViewModel) viewModel).textField.set(!Strings.isEmpty(resStr));
                ((CrossViewModel) viewModel).textField.subject.observe(new ResolverSupplier(this, resStr));
                break;
            case 4:
                ((CrossViewModel) viewModel).bookToggle.update((Boolean) crossEvt.payload);
                break;
            // Ordinals above 5 match no case and are ignored.
            case 5:
                ((CrossViewModel) viewModel).resetToggle.setEnabled((Boolean) crossEvt.payload);
                break;
        }
    }


    @Override
    public Observable<?> userActions() {
        // Each add links a view stream to a command kind through ProfileMappers.COMMANDS. The time
        // range is passed as a whole through addDirect rather than by its stream().
        ObservableBuilder.ObservableBuilderStep builder = new ObservableBuilder.ObservableBuilderStep<>(ProfileMappers.COMMANDS);

        builder.add(((CrossViewModel) viewModel).header.stream(), CrossCommand.Kind.EXIT);
        builder.add(((CrossViewModel) viewModel).bookToggle.stream(), CrossCommand.Kind.BOOK);
        builder.addDirect(((CrossViewModel) viewModel).timeRange, CrossCommand.Kind.TIME_CHANGED);
        builder.add(((CrossViewModel) viewModel).resetToggle.stream(), CrossCommand.Kind.RESET);

        return builder.build();
    }
    @Override
    public StateFactory createViewModel() {
        return new CrossViewModel(this);
    }
}
