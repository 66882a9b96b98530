package app.navigation;

/**
 * A navigation command under the name the mappers use (see {@link Navigation}); its {@link Type}
 * values are the command kinds.
 */
public class NavigationCommand extends Navigation {
    public NavigationCommand(Navigation.Kind type) {
        super(type);
    }

    /** The command kinds under the mappers' name. */
    public interface Type {
        /**
         * The same constant rather than a copy, so == with Navigation.Kind.EXIT holds.
         */
        Navigation.Kind EXIT = Navigation.Kind.EXIT;
    }
}
