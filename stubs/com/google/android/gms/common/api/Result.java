// Stand-in for Google Play services' Result (play-services-base is not served here): the outcome
// of a Play services call.
package com.google.android.gms.common.api;

/**
 * Stand-in for a call's result.
 */
public interface Result {
}
