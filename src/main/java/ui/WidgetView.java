package ui;

/**
 * A widget of a screen as the view binders name it; contract.CollapseAnimatorView
 * is it.
 */
public interface WidgetView {
}
