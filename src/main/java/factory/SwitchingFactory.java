/*
 * Each get() builds a new object. It first asks the wrapped provider for a value, then uses the
 * kind to pick a class and passes that value to its constructor, cast to the constructor's
 * parameter type. Nothing is cached, so every call makes a new instance and calls dependency.get()
 * again.
 */
package factory;

import analytics.Analytics;
import app.registration.terms.RegistrationTermsPresenter;
import config.ConfigStore;
import crypto.Crypto;
import descriptors.AccountDescriptor;
import descriptors.ApiDescriptor;
import descriptors.ClientDescriptor;
import descriptors.HttpDescriptor;
import descriptors.ImageDescriptor;
import descriptors.LanguageDescriptor;
import descriptors.ListInteractor;
import descriptors.PageDescriptor;
import descriptors.ProviderDescriptor;
import descriptors.ServiceDescriptor;
import descriptors.ThemeDescriptor;
import device.Device;
import dispatch.Dispatcher;
import events.EventSource;
import ie.NotifierImpl;
import javax.inject.Provider;
import permission.Permission;
import sources.SyncSource;
import system.ClockSource;
import system.SessionStoreSource;
import telemetry.Telemetry;

/**
 * Builds one binding of the per-state graph from one dependency on every get(); {@code kind} picks
 * the binding.
 */
public final class SwitchingFactory<T> implements Provider<T> {
    /**
     * Queried once per get(), before the kind is looked at, even for the kinds whose constructors
     * ignore its value.
     */
    public final Provider<?> dependency;
    /**
     * Only 4 through 22 are handled. The constructor does not check the value, so any other kind
     * is accepted here and fails only on the first get().
     */
    public final int kind;

    public SwitchingFactory(Provider<?> dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    /**
     * The cast to T is erased and checks nothing here. If T does not match the kind's class, the
     * ClassCastException is thrown where the caller uses the result, not in this method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Called unconditionally, so kinds 7 and 11, whose constructors take no argument, still
        // call the dependency.
        Object input = dependency.get();
        switch (kind) {
            // Each case casts the input to the one type its constructor takes, and an input of
            // another type throws ClassCastException here. Example: kind 13 with a Dispatcher
            // input yields a new ImageDescriptor over that Dispatcher.
            case 4:
                return (T) new SyncSource((ConfigStore) input);
            case 5:
                return (T) new Device((EventSource) input);
            case 6:
                return (T) new RegistrationTermsPresenter((EventSource) input);
            case 7:
                return (T) new NotifierImpl();
            case 8:
                return (T) new Permission((EventSource) input);
            case 9:
                return (T) new Crypto((EventSource) input);
            case 10:
                return (T) new Telemetry((EventSource) input);
            case 11:
                return (T) new Analytics();
            case 12:
                return (T) new AccountDescriptor((ClockSource) input);
            case 13:
                return (T) new ImageDescriptor((Dispatcher) input);
            case 14:
                return (T) new ProviderDescriptor((Dispatcher) input);
            case 15:
                return (T) new ClientDescriptor((Dispatcher) input);
            case 16:
                return (T) new ThemeDescriptor((SessionStoreSource) input);
            case 17:
                return (T) new ListInteractor((Dispatcher) input);
            case 18:
                return (T) new PageDescriptor((Dispatcher) input);
            case 19:
                return (T) new ServiceDescriptor((Dispatcher) input);
            case 20:
                return (T) new ApiDescriptor((Dispatcher) input);
            case 21:
                return (T) new LanguageDescriptor((Dispatcher) input);
            case 22:
                return (T) new HttpDescriptor((Dispatcher) input);
            // Kinds below 4 or above 22 end here, so a wrong kind surfaces only when the binding
            // is first requested.
            default:
                throw new IllegalStateException("No binding of kind " + kind);
        }
    }
}
