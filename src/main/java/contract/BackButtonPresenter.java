package contract;

/**
 * A screen's back button.
 */
public interface BackButtonPresenter extends ButtonContract {
}
