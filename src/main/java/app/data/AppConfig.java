package app.data;

/**
 * The app's name and store link, as the share texts show them.
 */
public class AppConfig {
    public final String appName;
    public final String appLink;

    public AppConfig(String appName, String appLink) {
        this.appName = appName;
        this.appLink = appLink;
    }
}
