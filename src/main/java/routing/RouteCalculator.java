package routing;

import app.logging.LoggerFactory;

import com.lanviren.core.log.Logger;

import io.reactivex.Single;

import java.util.List;

/**
 * Calculates routes with the platform route service; when that fails, the fallback service
 * calculates the same waypoints (app.security.detection.EmulatorStateMapper mode 2).
 */
public class RouteCalculator {
    public final Logger logger = LoggerFactory.getLogger(RouteCalculator.class);
    public final RouteService fallbackService;

    public RouteCalculator(RouteService fallbackService) {
        this.fallbackService = fallbackService;
    }

    /** A service that calculates a route through waypoints within a time limit. */
    public interface RouteService {
        /**
         * Both services take the same waypoints and a timeout in milliseconds, so the fallback can
         * be given the failed call's arguments.
         */
        Single<?> calculate(List<?> waypoints, long timeoutMillis);
    }
}
