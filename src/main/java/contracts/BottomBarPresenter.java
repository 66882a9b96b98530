package contracts;

/**
 * Controls the bars queued at the bottom of a screen.
 */
public interface BottomBarPresenter {
}
