package app.devtools;

import app.order.ThemeConfig;

import java.util.function.Supplier;

/**
 * Carries out the debug menu's choices on the app: server URLs, log report and theme.
 */
public final class DebugActionHandler {
    public final App app;

    public DebugActionHandler(App app) {
        this.app = app;
    }

    /** What the debug menu changes in the app. */
    public abstract static class App {
        public Settings settings;
        public Components components;

        public abstract void setServerUrls(String[] urls);

        /**
         * The reporter is asked for at the moment of use, so the app decides which reporter sends
         * the log.
         */
        public abstract Reporter reporter();
    }

    /** Stored settings by key. */
    public interface Settings {
        void put(String key, String value);
    }

    /** Sends reports. */
    public interface Reporter {
        void report(String name, Object extra, String message, Throwable error);
    }

    /** The app's components that the debug menu reaches. */
    public static final class Components {
        /**
         * A supplier, so the theme manager is fetched when a theme is applied, not when the
         * handler is made.
         */
        public final Supplier<ThemeManager> themeManager;

        public Components(Supplier<ThemeManager> themeManager) {
            this.themeManager = themeManager;
        }
    }

    /** Applies a theme to the app. */
    public interface ThemeManager {
        void applyTheme(ThemeConfig theme);
    }
}
