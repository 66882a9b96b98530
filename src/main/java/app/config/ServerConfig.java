package app.config;

/**
 * The backend server URLs in use; one instance for the app.
 */
public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public String[] urls = new String[0];

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public void setUrls(String[] urls) {
        // Copies the array, so later changes to the caller's array are not seen; a null array
        // throws.
        this.urls = urls.clone();
    }
}
