package app.pickup;

import java.util.Optional;

import model.PickupOption;

import subject.Subject;

/**
 * The chosen pickup option, empty until one is chosen: a published value whose last one
 * {@code value} also holds.
 */
public class PickupOptionsSubject extends Subject<Optional<PickupOption>> {
    public Optional<?> value = Optional.empty();

    public PickupOptionsSubject() {
        super(Optional.empty());
    }

    @Override
    public void publish(Optional<PickupOption> value) {
        // Set before publishing, so a subscriber that reads value sees the new one.
        this.value = value;
        super.publish(value);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Optional<?> value) {
        // Unchecked cast: an Optional holding another type fails only when a reader takes its
        // content as a PickupOption.
        publish((Optional<PickupOption>) value);
    }
}
