package app.lookup;

import app.region.Value;

/**
 * A model with a scheduled time (0 while nothing is scheduled) and the time zone offset, in
 * milliseconds, that the scheduled time was picked in.
 */
public class TimedModel {
    public final Value<Long> scheduledTime = new dg.MutableValue<>(0L);
    /**
     * Read once when the model is created; it is not updated by itself later.
     */
    public long timezoneOffset = app.util.Clock.offset();
}
