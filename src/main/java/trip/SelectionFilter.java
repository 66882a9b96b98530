package trip;

import app.delivery.MapSelectPresenter;
import io.reactivex.functions.Predicate;
import util.Box;

/**
 * Passes the trip's map selections that are the stop the presenter picks.
 */
public final class SelectionFilter implements Predicate<Box> {
    public final MapSelectPresenter presenter;

    public SelectionFilter(MapSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean test(Box box) {
        // The size check keeps get in range; == compares identity, so only the very object stored
        // at the index passes.
        return presenter.selectionStore.size() > presenter.index
                && box.value == presenter.selectionStore.get(presenter.index);
    }
}
