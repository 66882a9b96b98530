package viewmodel;

/**
 * A screen's property holder as the view binders name it in createPresenter;
 * observable.StateFactory is it.
 */
public interface StateFactory {
}
