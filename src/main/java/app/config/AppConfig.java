package app.config;

/**
 * The build's settings that code reads at run time.
 */
public final class AppConfig {
    /**
     * The backend environment the build talks to; 0 is production.
     */
    public static int environment;

    /**
     * The last touch feedback asked for; the screens' views give it.
     */
    public static FeedbackType lastFeedback;

    /**
     * Asks for touch feedback of the type.
     */
    public static void play(FeedbackType type) {
        // Only records the type; nothing is played here.
        lastFeedback = type;
    }

    /**
     * How SOS works now.
     */
    public static config.SosMode sosMode = config.SosMode.CHOOSE;

    public static void setMode(config.SosMode mode) {
        // The mode is shared by the whole app; the latest call wins.
        sosMode = mode;
    }

    private AppConfig() {
    }
}
