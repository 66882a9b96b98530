package choices;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import optionmodel.Option;

import tariff.TariffUpdate;

/**
 * The ride options chosen for the order; tells each change.
 */
public class OptionSelection {
    public final List<Option> options = new ArrayList<>();

    /**
     * A PublishSubject, so subscribers get only the changes made after they subscribe, not the
     * current choice.
     */
    private final PublishSubject<TariffUpdate> updates = PublishSubject.create();

    /**
     * The chosen options after each change.
     */
    public final Observable<TariffUpdate> changes = updates;

    /**
     * Chooses the option (once).
     */
    public void add(Option option) {
        // contains uses Option.equals. A repeat adds nothing and sends no update.
        if (!options.contains(option)) {
            options.add(option);
            // Each update carries a copy, so later changes to options do not alter updates already
            // sent.
            updates.onNext(new TariffUpdate(new ArrayList<>(options)));
        }
    }

    public void clear() {
        options.clear();
        // Sends an update even when nothing was chosen.
        updates.onNext(new TariffUpdate(new ArrayList<>(options)));
    }

    /**
     * The chosen option of the partner tariff; null when none is chosen for it.
     */
    public Option find(long tariffId) {
        // Returns the first option with the tariff id, in the order they were chosen.
        for (Option option : options) {
            if (option.tariffId == tariffId) {
                return option;
            }
        }
        return null;
    }
}
