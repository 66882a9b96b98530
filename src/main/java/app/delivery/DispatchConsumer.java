package app.delivery;

import io.reactivex.functions.Consumer;
import j$.util.function.BiConsumer;

/**
 * Shared consumer whose constructor picks the branch: kind 0 for trip stops and kind 1 for switch
 * lists.
 */
public final class DispatchConsumer implements Consumer {

    public final int kind;
    public final Object target;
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
                ah.BasePresenter.DialogButton dialogButton = (ah.BasePresenter.DialogButton) value;
                if (dialogButton == ah.BasePresenter.DialogButton.BACK) {
                    // Drops the stops added after the given position
                    while (presenter.stops.count() > index) {
                        tg.StopListAdapter adapter = presenter.stops;
                        adapter.remove(adapter.count() - 1);
                    }
                }
                return;
            }
            default: {
                il.SwitchListAdapter adapter = (il.SwitchListAdapter) this.target;
                Boolean enterPoint = (Boolean) value;
                BiConsumer<Integer, Boolean> maintainer = adapter.listener;
                // No listener means the value is dropped without notice.
                if (maintainer != null) {
                    maintainer.accept(index, enterPoint);
                }
                return;
            }
        }
    }
}
