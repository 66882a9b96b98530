package contracts;

/**
 * A part of a screen that shows or hides (see contract.CollapseAnimatorView).
 */
public interface CollapseAnimatorView extends contract.CollapseAnimatorView {
}
