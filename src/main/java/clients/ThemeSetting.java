package clients;

/**
 * The theme setting of the app.
 */
public final class ThemeSetting {
}
