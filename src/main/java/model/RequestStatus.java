package model;

/**
 * How a request to the backend ended.
 */
public enum RequestStatus {
    /**
     * Only OK and ERROR exist; there is no state for a request that is still running.
     */
    OK,
    ERROR
}
