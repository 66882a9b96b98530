package yh;

/**
 * The app's state as the host type names it (see core.AppState).
 */
public interface AppState {
}
