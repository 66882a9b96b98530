/*
 * Provides a javax.inject.Provider that builds a new object on each get() from three other
 * providers. The int kind given at construction picks which constructor runs. Kinds 3 to 9 all
 * take a ProductStore as their third input, while 10 and 11 build profile document objects. Each
 * call asks every dependency provider again, so whether inputs are shared depends on those
 * providers.
 */
package assembly;

import app.documents.source.DocumentStoreSource;
import app.documents.source.DocumentsRepository;
import app.documents.source.ProfileSource;
import app.documents.source.ProfileStore;
import app.order.CacheStore;
import app.order.ProductStore;
import app.profile.data.DocumentManager;
import app.profile.data.DocumentStoreProxy;
import app.profile.repository.ProfileRepository;
import clients.ApiClient;
import clients.CacheConfig;
import clients.HttpClient;
import descriptors.ApiDescriptor;
import descriptors.ClientDescriptor;
import descriptors.HttpDescriptor;
import descriptors.ImageDescriptor;
import descriptors.PageDescriptor;
import descriptors.ServiceDescriptor;
import javax.inject.Provider;
import sources.HttpClientProvider;
import sources.PermissionProvider;
import sources.ReadySource;
import sources.ServiceLocator;
import wrappers.DataFactory;
import wrappers.ImageWrapper;
import wrappers.InterceptorDescriptor;
import wrappers.ListDescriptor;
import wrappers.RetrofitDescriptor;
import wrappers.ServiceHolderDescriptor;
import wrappers.StoreFactory;

/**
 * Builds one binding of the per-state graph from three dependencies on every get(); {@code kind}
 * picks the binding, and each kind reads its dependencies in the order it is given them.
 */
public final class SwitchFactory<T> implements Provider<T> {
    /**
     * Each provider must yield the type that the chosen kind casts it to. A mismatch fails with
     * ClassCastException inside get().
     */
    public final Provider<?> first;
    public final Provider<?> second;
    public final Provider<?> third;
    /**
     * Only the values 3 through 11 have a binding. Any other value makes get() throw.
     */
    public final int kind;

    public SwitchFactory(Provider<?> first, Provider<?> second, Provider<?> third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * The cast to T is unchecked, so a caller whose T does not match the kind fails where the
     * result is used, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Java evaluates constructor arguments left to right, so first.get() runs before
        // second.get() and third.get(). Providers with side effects see that order.
        switch (kind) {
            case 3:
                // For example, kind 3 yields an ImageWrapper built from a CacheConfig, an
                // ImageDescriptor and a ProductStore.
                return (T) new ImageWrapper((CacheConfig) first.get(), (ImageDescriptor) second.get(), (ProductStore) third.get());
            case 4:
                return (T) new StoreFactory((CacheStore) first.get(), (ReadySource) second.get(), (ProductStore) third.get());
            case 5:
                return (T) new DataFactory((ClientDescriptor) first.get(), (ServiceLocator) second.get(), (ProductStore) third.get());
            case 6:
                return (T) new ListDescriptor((PageDescriptor) first.get(), (PermissionProvider) second.get(), (ProductStore) third.get());
            case 7:
                return (T) new ServiceHolderDescriptor((ServiceDescriptor) first.get(), (HttpClientProvider) second.get(), (ProductStore) third.get());
            case 8:
                return (T) new InterceptorDescriptor((ApiDescriptor) first.get(), (ApiClient) second.get(), (ProductStore) third.get());
            case 9:
                return (T) new RetrofitDescriptor((HttpDescriptor) first.get(), (HttpClient) second.get(), (ProductStore) third.get());
            case 10:
                // Kinds 10 and 11 are the only ones without a ProductStore input. Both read a
                // ProfileRepository, as the second input for 10 and the third for 11.
                return (T) new DocumentStoreProxy((DocumentsRepository) first.get(), (ProfileRepository) second.get(), (DocumentStoreSource) third.get());
            case 11:
                return (T) new DocumentManager((ProfileSource) first.get(), (ProfileStore) second.get(), (ProfileRepository) third.get());
            default:
                // This throws at get() time, not at construction, so a bad kind goes unnoticed
                // until the binding is first requested.
                throw new IllegalStateException("No binding of kind " + kind);
        }
    }
}
