package services;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Phone sign-in through the sign-in service.
 */
public final class PhoneAuthService {
    public final FirebaseAuth auth;

    /**
     * Phone sign-in runs through this instance, held as given.
     */
    public PhoneAuthService(FirebaseAuth auth) {
        this.auth = auth;
    }
}
