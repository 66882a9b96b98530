package app.config;

/**
 * The kinds of feedback the app gives for a user's touch.
 */
public enum FeedbackType {
    /**
     * The only kind; AppConfig.play records it.
     */
    CLICK
}
