/*
 * Adapts a provider of the actor pair for AppComponent's memoized chain. Depending on its kind, it
 * returns the pair, the pair's app state, or an app state's order data provider, checking each
 * result for null.
 */
package app.order;

import framework.Actor;
import framework.ChildManager;

import common.Pair;

import modules.ProviderModule;

import core.AppState;

import javax.inject.Provider;

import java.util.Objects;

public final class ScopedProvider implements Provider {
    public final int kind;
    public final ProviderModule module;
    public final Provider<Pair<? extends Actor<?>, ? extends ChildManager>> delegate;

    /**
     * The three branches store the same values; kind alone decides what get() does.
     */
    public ScopedProvider(ProviderModule module, Provider delegate, int kind) {
        this.kind = kind;

        if (kind != 1) {
            if (kind != 2) {
                this.module = module;
                this.delegate = delegate;
            } else {
                this.module = module;
                this.delegate = delegate;
            }
        } else {
            this.module = module;
            this.delegate = delegate;
        }
    }

    // kind 0 provides the pair itself, 1 the state's order data provider, anything else the pair's state.
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                ProviderModule bindingOrNull = this.module;
                Pair pair = this.delegate.get();
                // The module is checked only after the delegate has run, so the delegate's get()
                // still happens when the module is null.
                Objects.requireNonNull(bindingOrNull);
                Objects.requireNonNull(pair, "Cannot return null from a non-@Nullable @Provides method");
                return pair;
            case 1:
                bindingOrNull = this.module;
                // For kind 1 the delegate must yield an AppState despite the field's pair type; in
                // AppComponent it is the kind 2 provider. Given a pair, this cast throws
                // ClassCastException.
                AppState state = (AppState) (Object) this.delegate.get();
                Objects.requireNonNull(bindingOrNull);
                OrderDataProvider orderDataProvider = (state).orderDataProvider;
                Objects.requireNonNull(orderDataProvider, "Cannot return null from a non-@Nullable @Provides method");
                return orderDataProvider;
            default:
                bindingOrNull = this.module;
                pair = this.delegate.get();
                Objects.requireNonNull(bindingOrNull);
                // pair.first is cast to AppState, so a pair whose first is another actor type
                // throws ClassCastException here.
                AppState appState = (AppState) pair.first;
                Objects.requireNonNull(appState, "Cannot return null from a non-@Nullable @Provides method");
                return appState;
        }
    }
}
