package contracts;

/**
 * The back button of a screen's action bar (see contract.BackButtonPresenter).
 */
public interface ActionBarPresenter extends contract.BackButtonPresenter {
}
