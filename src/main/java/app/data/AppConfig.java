package app.data;

/**
 * The app's name and store link, as the share texts show them, and the remote configuration's
 * switches of the order screens.
 */
public class AppConfig extends config.ConfigState {
    public final String appName;
    public final String appLink;

    /**
     * Both values are stored as given; null is not checked.
     */
    public AppConfig(String appName, String appLink) {
        this.appName = appName;
        this.appLink = appLink;
    }
}
