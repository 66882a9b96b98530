package app.map.layers;

import app.presenter.BasePresenter;

import io.reactivex.Maybe;

import java.util.function.Supplier;

/**
 * The operations a presenter starts through the map layer module: its runner opens the screen
 * of an operation and gives what it finishes with.
 */
public final class UseCases {
    public final MapLayerModule module;
    /**
     * One runner per instance, bound to this module.
     */
    public final Runner runner = new Runner();

    public UseCases(MapLayerModule module) {
        this.module = module;
    }

    /**
     * Runs operations: opens the screen that the starter builds above the presenter.
     */
    public final class Runner {
        public <R> Maybe<R> run(BasePresenter<?> presenter, Supplier<?> starter, Object failure) {
            // The caller picks R and nothing checks it, so a wrong R fails only where the value is
            // used.
            return module.host.<R>present(presenter, starter, failure);
        }
    }
}
