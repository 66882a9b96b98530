// Stand-in for Firebase Authentication's PhoneAuthCredential (firebase-auth is not served here):
// the verification id of a phone number with the SMS code the user typed.
package com.google.firebase.auth;

/**
 * Stand-in for a phone credential: the verification id and the SMS code.
 */
public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    public String getSmsCode() {
        return smsCode;
    }

    /** The verification the code answers. */
    public String getVerificationId() {
        return verificationId;
    }
}
