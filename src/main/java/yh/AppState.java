package yh;

/**
 * The app's state as the first commit's host type names it (see core.AppState).
 */
public interface AppState {
}
