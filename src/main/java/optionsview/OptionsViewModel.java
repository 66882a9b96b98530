package optionsview;

import java.util.ArrayList;
import java.util.List;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

import viewevents.OptionsEvent;
import viewmessages.OptionsMessage;

/**
 * View binder of the ride options screen: it keeps the options with their choice state and turns
 * the user's clicks (back, reset, apply, an option) into actions.
 */
public class OptionsViewModel extends app.views.BaseFlow {

    public OptionsViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        if (event.type == OptionsMessage.Type.SHOW_OPTIONS) {
            List<OptionsMessage.Option> options = new ArrayList<>();
            // Each item is cast one at a time. A payload that is not a list, or that holds another
            // type, throws ClassCastException.
            for (Object option : (List<?>) event.payload) {
                options.add((OptionsMessage.Option) option);
            }
            ((Holder) viewModel).options.setItems(options);
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // viewModel must be the Holder from createViewModel. Back, reset and apply carry no
        // payload; a toggle carries the tapped option's value.
        return Observable.merge(
                holder.back.events.map(click -> new OptionsEvent(OptionsEvent.Type.EXIT, null)),
                holder.reset.events.map(click -> new OptionsEvent(OptionsEvent.Type.RESET, null)),
                holder.apply.events.map(click -> new OptionsEvent(OptionsEvent.Type.APPLY, null)),
                holder.options.events.map(option -> new OptionsEvent(OptionsEvent.Type.TOGGLE, ((OptionsMessage.Option) option).value)));
    }

    /**
     * The screen's properties: the option list (its events are the tapped rows) and the
     * back, reset and apply buttons.
     */
    public static final class Holder extends StateFactory {
        /**
         * The cast fixes which functional type the method reference is taken as.
         */
        public final Property options = new Property((io.reactivex.functions.Function<OptionsView, Object>) OptionsView::getOptionList);
        public final ButtonProperty back = new ButtonProperty((io.reactivex.functions.Function<OptionsView, Object>) OptionsView::getBackButton);
        public final ButtonProperty reset = new ButtonProperty((io.reactivex.functions.Function<OptionsView, Object>) OptionsView::getResetButton);
        public final ButtonProperty apply = new ButtonProperty((io.reactivex.functions.Function<OptionsView, Object>) OptionsView::getApplyButton);

        public Holder(OptionsViewModel binder) {
            super(binder);
        }
    }
}
