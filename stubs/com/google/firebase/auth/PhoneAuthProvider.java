// Stand-in for Firebase Authentication's PhoneAuthProvider (firebase-auth is not served here): it
// builds the credential of a verification id and an SMS code.
package com.google.firebase.auth;

/**
 * Stand-in for the phone sign-in provider.
 */
public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }
}
