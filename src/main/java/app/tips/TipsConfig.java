package app.tips;

/**
 * The tip settings: the tip amounts offered, in the order shown.
 */
public final class TipsConfig {
    /**
     * The defaults are 5, 10 and 15, shown in that order.
     */
    public static final TipsConfig DEFAULT = new TipsConfig(new double[]{5, 10, 15});

    public final double[] amounts;

    public TipsConfig(double[] amounts) {
        // The array is kept, not copied, so changing it later changes the config.
        this.amounts = amounts;
    }
}
