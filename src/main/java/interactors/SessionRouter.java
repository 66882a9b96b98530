/*
 * Keeps the request holder it is given, fixed at construction.
 */
package interactors;

import holders.RequestHolder;

/**
 * Routes the session's requests.
 */
public final class SessionRouter {
    public final RequestHolder requests;

    public SessionRouter(RequestHolder requests) {
        this.requests = requests;
    }
}
