// Stand-in for Firebase Authentication's AuthResult (firebase-auth is not served here): the
// outcome of a sign-in.
package com.google.firebase.auth;

/**
 * Stand-in for a sign-in result: the id of the user signed in.
 */
public interface AuthResult {
    String getUserId();
}
