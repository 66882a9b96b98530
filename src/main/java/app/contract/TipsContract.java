package app.contract;

import app.tips.TipsConfig;

/**
 * What the tips screen can be told to show.
 */
public final class TipsContract {

    private TipsContract() {
    }

    /** The commands of the tips screen. */
    public enum TipsCommand {
        SHOW_TIPS_INFO
    }

    /** The default tip amount with the tip settings. */
    public static final class TipsInfo {
        /**
         * Boxed, so the amount may be null.
         */
        public final Double amount;
        public final TipsConfig config;

        public TipsInfo(Double amount, TipsConfig config) {
            this.amount = amount;
            this.config = config;
        }
    }
}
