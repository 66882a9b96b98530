package app.views;

import contracts.BottomBarPresenter;

/**
 * A screen that can queue bars, such as the no-internet notice, at its bottom.
 */
public interface HasBottomBar {
    void clearBottomBar();

    /**
     * Shows the message with an action when both {@code actionTitle} and {@code action} are given;
     * {@code dismissCallback} runs when the bar is gone.
     */
    void showNoInternetBottomBar(String message, String actionTitle, Runnable action, Runnable dismissCallback);

    BottomBarPresenter getBottomBarController();
}
