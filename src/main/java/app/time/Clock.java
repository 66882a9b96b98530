package app.time;

import java.util.Date;

/**
 * The time that the card checks take as now.
 */
public final class Clock {
    public final Date now;

    /**
     * Now is fixed when the Clock is made; the Clock never advances.
     */
    public Clock(Date now) {
        this.now = now;
    }
}
