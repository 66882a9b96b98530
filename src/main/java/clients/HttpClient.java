package clients;

/**
 * The HTTP client that requests go through.
 */
public final class HttpClient {
}
