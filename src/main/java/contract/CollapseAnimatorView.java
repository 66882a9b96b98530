package contract;

/**
 * A part of a screen that can be shown or hidden.
 */
public interface CollapseAnimatorView extends ui.WidgetView {
    /**
     * Every contract built on this one shows and hides through this single method.
     */
    void setVisible(boolean visible);
}
