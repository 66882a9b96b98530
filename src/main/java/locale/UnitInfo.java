package locale;

/**
 * The units that texts use for distances: metric or not.
 */
public final class UnitInfo {
    public final boolean metric;

    /**
     * False means distances are not metric; there is no third choice.
     */
    public UnitInfo(boolean metric) {
        this.metric = metric;
    }
}
