package holders;

/**
 * Holds the interceptors of the API calls.
 */
public interface InterceptorHolder {
}
