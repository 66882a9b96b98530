package clients;

/**
 * The client of the backend API.
 */
public final class ApiClient {
}
