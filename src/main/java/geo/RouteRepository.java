package geo;

import app.logging.LoggerFactory;
import com.lanviren.core.log.Logger;
import geosource.RouteCache;
import geosource.RouteSource;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Routes near a point: asks the source and keeps answers in the details cache.
 */
public final class RouteRepository {
    public final RouteSource routeSource;
    /**
     * Keeps a route's place details under the route id as well as the nearby routes.
     */
    public final RouteCache detailsCache;
    public final Logger logger = LoggerFactory.getLogger(RouteRepository.class);
    /**
     * Subscriptions added here can be disposed of together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public RouteRepository(RouteSource routeSource, RouteCache detailsCache) {
        this.routeSource = routeSource;
        this.detailsCache = detailsCache;
    }
}
