package contract;

/**
 * A part of a screen that can be shown or hidden.
 */
public interface CollapseAnimatorView {
    void setVisible(boolean visible);
}
