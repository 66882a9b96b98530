// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served here). It
// keeps the SMS codes it was told were sent, by verification id, and signs a phone credential
// in only when its code is the one sent for its verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in service: {@link #codeSent(String, String)} records the code of a
 * verification, and {@link #signInWithCredential(AuthCredential)} checks a credential against it.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, String> phoneNumbers = new HashMap<>();
    private String currentUserId;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Records the SMS code sent for a verification, so a test can read it, and has the SMS
     * stand-in deliver the SMS to the phone.
     */
    public synchronized void codeSent(String verificationId, String code) {
        sentCodes.put(verificationId, code);
        com.google.android.gms.auth.api.phone.SmsRetriever.deliver(code + " is your verification code.");
    }

    /** The code sent for a verification, or null. */
    public synchronized String sentCode(String verificationId) {
        return sentCodes.get(verificationId);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String sent = sentCodes.get(phone.getVerificationId());
            if (sent != null && sent.equals(phone.getSmsCode())) {
                String userId = "phone:" + phone.getVerificationId();
                currentUserId = userId;
                String verificationId = phone.getVerificationId();
                phoneNumbers.put(userId, verificationId.substring(0, Math.max(0, verificationId.lastIndexOf('#'))));
                return Tasks.forResult(() -> userId);
            }
        }
        // A wrong or unknown code fails with IllegalArgumentException here, unlike Firebase, which
        // fails with FirebaseAuthInvalidCredentialsException.
        return Tasks.forException(new IllegalArgumentException("The SMS code is wrong"));
    }

    /** The phone number a user signed in with, or null for a user it does not know. */
    public synchronized String phoneNumber(String userId) {
        return phoneNumbers.get(userId);
    }

    /** The id of the signed-in user, or null. */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }
}
