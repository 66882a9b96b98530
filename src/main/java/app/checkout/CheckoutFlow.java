/*
 * Configures a checkout flow over AppState and AppComponent. The constructor extends the caller's
 * step middlewares with two built-in ones before handing everything to Flow. The overrides supply
 * the state actor, the view built from it, the RxFunctions config and a retry policy. buildView
 * expects an Actor created by newState, because it casts that Actor back to AppState.
 */
package app.checkout;

import app.delivery.RxFunctions;
import app.wiring.PlatformComponents;

import core.AppComponent;
import core.AppState;
import core.AppView;

import analytics.Analytics;

import flow.Flow;

import icons.IconSource;

import java.util.Arrays;
import java.util.List;

import framework.Actor;
import mvi.Middleware;

import order.tracking.FinishedOrdersCleaner;
import order.tracking.OrderWatcher;

import retry.RetryPolicy;

import ui.FlowView;

import util.ConcatList;

public class CheckoutFlow extends Flow<AppState, AppComponent> {
    
    public CheckoutFlow(PlatformComponents providers,
                        Analytics appComponent,
                        List<Middleware<AppState, AppComponent>> stepMiddlewares,
                        IconSource iconSource) {
        
        // withDefaults is static and runs before the superclass constructor, so stepMiddlewares
        // must be non-null; calling isEmpty on null throws NullPointerException.
        super(providers, appComponent, withDefaults(stepMiddlewares), iconSource);
    }
    
    // Adds the order watcher and the finished orders cleaner to the given middlewares
    @SuppressWarnings("unchecked")
    private static List<Middleware<AppState, AppComponent>> withDefaults(List<Middleware<AppState, AppComponent>> stepMiddlewares) {
        
        // A fresh OrderWatcher and FinishedOrdersCleaner are created on every call, so two flows
        // never share these middleware instances.
        Middleware<AppState, AppComponent>[] defaults = new Middleware[]{new OrderWatcher(), new FinishedOrdersCleaner()};
        
        List<Middleware<AppState, AppComponent>> result = stepMiddlewares;
        
        if (!stepMiddlewares.isEmpty()) {
            
            // The raw List cast is needed because ConcatList is used without type arguments; the
            // unchecked warning is suppressed above.
            result = (List<Middleware<AppState, AppComponent>>) (List) new ConcatList(stepMiddlewares, defaults);
        }
        else if (stepMiddlewares.isEmpty()) {
            
            // With no step middlewares the result is a fixed-size list view of the defaults array,
            // so add or remove on it throws UnsupportedOperationException.
            result = Arrays.asList(defaults);
        }
        
        return result;
    }
    
    @Override public FlowView buildView(Actor actor) {
        
        // This cast throws ClassCastException if the Actor is not an AppState.
        var state = (AppState) actor;
        return new AppView(state.viewState);
    }
    
    @Override public Actor newState(io.reactivex.Scheduler source) {
        return new AppState(source);
    }
    
    @Override public RxFunctions defaultConfig() {
        return RxFunctions.MAP_ADAPTER_FACTORY;
    }
    
    @Override public RetryPolicy createRetryPolicy() {
        return new RetryPolicy(6);
    }
}
