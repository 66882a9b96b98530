package app.eta;

/**
 * An estimated arrival: the time in milliseconds.
 */
public final class Estimate {
    /**
     * Milliseconds as given; this class does no conversion.
     */
    public final long time;

    public Estimate(long time) {
        this.time = time;
    }
}
