package widgets;

import contract.CollapseAnimatorView;

/**
 * A part of a screen that a presenter shows or hides.
 */
public interface Widget extends CollapseAnimatorView {
}
