package ui;

/**
 * A widget of a screen as the first commit's view binders name it; contract.CollapseAnimatorView
 * is it.
 */
public interface WidgetView {
}
