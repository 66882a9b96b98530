/*
 * Builds one repository or controller per get call from two injected providers, with kind choosing
 * the type built and how each provider's value is cast. Each get asks both providers again and
 * creates a new instance, so nothing is cached here. Kind 0 gives ItemRepository, 1
 * SettingsController, 2 AddressRepository, 3 RouteRepository and any other value GeoRepository.
 */
package app.repository;

import setup.AppConfig;

import javax.inject.Provider;

import geo.AddressRepository;
import geo.GeoRepository;
import geo.RouteRepository;

import geosource.AddressCache;
import geosource.AddressSource;
import geosource.GeoCache;
import geosource.GeoSource;
import geosource.RouteCache;
import geosource.RouteSource;

import places.PlaceService;

import placesource.PlaceCache;
import placesource.PlaceRemoteSource;

import settings.SettingsController;

/**
 * Provider for several repositories, each built from two other providers; {@code kind} selects which.
 */
public final class ProviderFactory implements Provider {
    public final int kind;
    /**
     * Declared with place types but holds whatever the chosen kind needs; get casts the provided
     * values, so a mismatched pairing fails with ClassCastException only when get runs.
     */
    public final Provider<PlaceRemoteSource> firstProvider;
    public final Provider<PlaceCache> secondProvider;

    /**
     * Each branch stores the same two providers, so the constructor's result does not depend on
     * kind; kind matters only in get.
     */
    public ProviderFactory(final Provider first, final Provider second, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.firstProvider = first;
                this.secondProvider = second;
                break;
            }
            case 2: {
                this.firstProvider = first;
                this.secondProvider = second;
                break;
            }
            case 3: {
                this.firstProvider = first;
                this.secondProvider = second;
                break;
            }
            case 4: {
                this.firstProvider = first;
                this.secondProvider = second;
                break;
            }
            default: {
                this.firstProvider = first;
                this.secondProvider = second;
                break;
            }
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                final PlaceRemoteSource remote = this.firstProvider.get();
                final PlaceCache cache = this.secondProvider.get();
                return new ItemRepository(remote, cache);
            }
            case 2: {
                final AddressSource first = (AddressSource) this.firstProvider.get();
                final AddressCache second = (AddressCache) this.secondProvider.get();
                return new AddressRepository(first, second);
            }
            case 1: {
                // The cast goes through Object because the field's declared element type is
                // unrelated to AppConfig.
                final AppConfig config = (AppConfig) (Object) this.firstProvider.get();
                final PlaceService provider = (PlaceService) this.secondProvider.get();
                return new SettingsController(config, provider);
            }
            case 3: {
                final RouteSource first = (RouteSource) this.firstProvider.get();
                final RouteCache second = (RouteCache) this.secondProvider.get();
                return new RouteRepository(first, second);
            }
            // Any kind other than 0 to 3 lands here and builds a GeoRepository.
            default: {
                final GeoSource first = (GeoSource) this.firstProvider.get();
                final GeoCache second = (GeoCache) this.secondProvider.get();
                return new GeoRepository(first, second);
            }
        }
    }
}
