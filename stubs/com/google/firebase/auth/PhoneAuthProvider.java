// Stand-in for Firebase Authentication's PhoneAuthProvider (firebase-auth is not served here): it
// "sends" an SMS code to a phone number (a new verification id and a random code, recorded by
// the FirebaseAuth stand-in) and builds the credential of a verification id and an SMS code.
package com.google.firebase.auth;

/**
 * Stand-in for the phone sign-in provider.
 */
public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    private int verifications;

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * Sends a 6-digit code to the number and tells the callbacks the verification id.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, java.util.concurrent.TimeUnit unit,
                                  android.app.Activity activity, OnVerificationStateChangedCallbacks callbacks) {
        // The timeout and activity are ignored here, unlike Firebase, which calls
        // onCodeAutoRetrievalTimeOut once the timeout passes.
        String verificationId;
        synchronized (this) {
            verificationId = phoneNumber + "#" + (++verifications);
        }
        String code = String.format(java.util.Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        FirebaseAuth.getInstance().codeSent(verificationId, code);
        callbacks.onCodeSent(verificationId, new ForceResendingToken());
    }

    /**
     * What a phone verification reports.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /**
     * A token for sending the code again.
     */
    public static class ForceResendingToken {
    }
}
