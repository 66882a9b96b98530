/*
 * Consumer whose kind comes from the constructor used. Built with a trip stops presenter, it trims
 * the stop list back to a given length when a dialog returns BACK. Built with a switch list
 * adapter, it forwards the emitted Boolean, together with its index, to the adapter's listener.
 */
package app.delivery;

import io.reactivex.functions.Consumer;
import java.util.function.BiConsumer;

public final class DispatchConsumer implements Consumer {

    public final int kind;
    public final Object target;
    /**
     * For kind 0, the number of stops to keep; for kind 1, the position reported to the listener.
     */
    public final int index;

    public DispatchConsumer(il.SwitchListAdapter target, int index) {
        this.kind = 1;
        this.target = target;
        this.index = index;
    }

    public DispatchConsumer(TripStopsPresenter target, int index) {
        this.kind = 0;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                TripStopsPresenter presenter = (TripStopsPresenter) this.target;
                app.presenter.BasePresenter.Result dialogButton = (app.presenter.BasePresenter.Result) value;
                if (dialogButton == app.presenter.BasePresenter.Result.BACK) {
                    // Drops the stops added after the given position
                    while (presenter.stopList.size() > index) {
                        route.StopList adapter = presenter.stopList;
                        // Removing from the end each time keeps the earlier stops in place.
                        // Example: index 2 with 4 stops removes the fourth and then the third;
                        // with index at or above the size, nothing is removed.
                        adapter.remove(adapter.size() - 1);
                    }
                }
                return;
            }
            default: {
                il.SwitchListAdapter adapter = (il.SwitchListAdapter) this.target;
                Boolean enterPoint = (Boolean) value;
                BiConsumer<Integer, Boolean> maintainer = adapter.listener;
                // The listener is optional; without one, the value is dropped.
                if (maintainer != null) {
                    maintainer.accept(index, enterPoint);
                }
                return;
            }
        }
    }
}
