package contract;

/**
 * Opens pages outside the app, such as the terms and conditions, for a screen.
 */
public interface NavigatorContract {
    /**
     * The page opens outside the app, and nothing comes back to the screen.
     */
    void openUrl(String url);
}
