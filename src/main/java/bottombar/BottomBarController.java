package bottombar;

import com.lanviren.taxi.passenger.widget.bottombar.BottomBarManager;

import contracts.BottomBarPresenter;

/**
 * A screen's bottom-bar controller, over its manager.
 */
public final class BottomBarController implements BottomBarPresenter {
    public final BottomBarManager manager;

    /**
     * Holds only the manager; this class adds no behaviour over it.
     */
    public BottomBarController(BottomBarManager manager) {
        this.manager = manager;
    }
}
