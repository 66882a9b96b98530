package serviceclass;

import com.lanviren.core.log.Logger;

import app.logging.LoggerFactory;

/**
 * The log of the service class choice.
 */
public final class ServiceClassUtils {
    /**
     * One logger for all of the service class choice, made when the class first loads.
     */
    public static final Logger logger = LoggerFactory.getLogger(ServiceClassUtils.class);

    private ServiceClassUtils() {
    }
}
