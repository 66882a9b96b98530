package app.screen;

/**
 * The view contract of a screen whose properties a screen presenter binds.
 */
public interface ScreenView {
}
