package app.order;

/**
 * A colour theme for the app: primary and secondary colours as "#RRGGBB".
 */
public final class ThemeConfig {
    public final String primaryColor;
    public final String secondaryColor;

    public ThemeConfig(String primaryColor, String secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }
}
