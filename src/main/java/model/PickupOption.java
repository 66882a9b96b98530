package model;

import java.util.Objects;

/**
 * A pickup time the backend offers for a pickup point: the time in milliseconds (0 for now) and
 * the id of the point it is for. Two options are equal when both are.
 */
public final class PickupOption implements entities.PickupOption {
    /**
     * Zero means now, so a zero time is a valid option rather than a missing one.
     */
    public final Long time;
    public final Long id;

    public PickupOption(Long time, Long id) {
        this.time = time;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        // The simple name here means model.PickupOption, not the entities interface it implements.
        if (!(other instanceof PickupOption)) {
            return false;
        }
        PickupOption option = (PickupOption) other;
        // Null parts compare equal, so two options whose fields are both null are equal.
        return Objects.equals(time, option.time) && Objects.equals(id, option.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, id);
    }
}
