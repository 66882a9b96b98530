package app.wiring;

/**
 * A sign-in request.
 */
public final class LoginRequest {

    /**
     * Only holds Credentials; never created.
     */
    private LoginRequest() {
    }

    /** The credentials: a user name, which may be null, and a secret such as a token. */
    public static final class Credentials {
        public final String user;
        public final String secret;

        public Credentials(String user, String secret) {
            this.user = user;
            this.secret = secret;
        }
    }
}
