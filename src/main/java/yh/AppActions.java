package yh;

/**
 * The app's actions as the host type names them (the app's component carries
 * them: see core.AppComponent).
 */
public interface AppActions {
}
