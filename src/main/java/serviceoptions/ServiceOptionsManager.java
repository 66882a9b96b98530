package serviceoptions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import optionmodel.Option;

import stops.StopRepository;

import io.reactivex.subjects.Subject;

import tariff.TariffUpdate;

/**
 * The options offered with the chosen service class, as the order summary lists them: it tells
 * the screen the list and whether it shows, and the trip the options chosen.
 */
public class ServiceOptionsManager {
    public final StopRepository stops;
    public final Subject<TariffUpdate> orderOptions;
    public final OptionsList optionsList = new OptionsList();

    /**
     * Told the list each time it is refreshed; set by the presenter's components.
     */
    public Consumer<OptionsList> listener;

    public ServiceOptionsManager(StopRepository stops, Subject<TariffUpdate> orderOptions) {
        this.stops = stops;
        this.orderOptions = orderOptions;
    }

    /**
     * Tells the trip the options now listed.
     */
    public void refresh() {
        // Sends a copy, so later changes to the listed items don't alter an update already sent.
        orderOptions.onNext(new TariffUpdate(new ArrayList<>(optionsList.items)));
    }

    /**
     * Tells the screen the list and whether it shows.
     */
    public void updateVisibility() {
        // Until the components set a listener, these updates go nowhere.
        if (listener != null) {
            listener.accept(optionsList);
        }
    }

    /**
     * Empties the list.
     */
    public void reset() {
        // A new list rather than clearing the old one, so a list earlier passed to setItems is
        // left as it was.
        optionsList.setItems(new ArrayList<>());
        // Neither the screen nor the trip hears of this until updateVisibility or refresh is
        // called.
        optionsList.setVisible(false);
    }

    /**
     * The listed options and whether the list shows.
     */
    public static class OptionsList {
        public List<Option> items = new ArrayList<>();
        public boolean visible;

        public void setItems(List<Option> items) {
            // Keeps the given list itself, so later changes to it show in items.
            this.items = items;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
