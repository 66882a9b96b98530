// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served here): the
// proof a user signs in with.
package com.google.firebase.auth;

/**
 * Stand-in for a sign-in credential.
 */
public abstract class AuthCredential {

    /** The sign-in method, such as "phone". */
    public abstract String getProvider();
}
