package stub;

import contract.ChevronContract;

/**
 * The chevron of a fare row that has none: it shows nothing and is never tapped.
 *
 * @param <T> the value it would show
 */
public final class ChevronAnimator<T> implements ChevronContract<T> {
    /**
     * Every call is ignored, so callers can drive it like a real chevron.
     */
    @Override
    public void setValue(T value) {
    }

    @Override
    public void setClickAction(Runnable action) {
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
