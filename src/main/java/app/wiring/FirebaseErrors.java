/*
 * Shared exception instances for sign-in failures, plus a pair of strings kept together as
 * Credentials.
 */
package app.wiring;

public interface FirebaseErrors {
    /**
     * Each error is a single shared instance, so its stack trace is the one captured at interface
     * initialization.
     */
    public static final Throwable userMissingError = new RuntimeException("Firebase user is null.");
    public static final Throwable invalidCredentialError = new RuntimeException("Credential is invalid.");
    public static final Throwable smsQuotaError = new RuntimeException("Firebase SMS quota exceeded.");

    class Credentials {
        public final String first;
        public final String second;

        public Credentials(String key, String secret) {
            this.first = key;
            this.second = secret;
        }
    }
}
