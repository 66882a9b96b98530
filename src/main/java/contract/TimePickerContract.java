package contract;

import java.util.function.Consumer;

/**
 * A widget that picks a time (milliseconds since the epoch) between two bounds.
 */
public interface TimePickerContract {
    /**
     * Offers only the times from {@code start} to {@code end}.
     */
    void setRange(long start, long end);

    /**
     * Shows the time, or the nearest bound when it is outside the range.
     */
    void setValue(long time);

    /**
     * Hears each time the user picks; null stops it.
     */
    void setListener(Consumer<Long> listener);
}
