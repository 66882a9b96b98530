package stub;

import contract.CollapseAnimatorView;

/**
 * The progress of a fare row that has none: it shows nothing.
 */
public final class ProgressAnimator implements CollapseAnimatorView {
    /**
     * Visibility is ignored; the row keeps showing no progress.
     */
    @Override
    public void setVisible(boolean visible) {
    }
}
