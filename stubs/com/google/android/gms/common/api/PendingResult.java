// Stand-in for Google Play services' PendingResult (play-services-base is not served here): a
// call whose result comes later.
package com.google.android.gms.common.api;

/**
 * Stand-in for a pending call: {@link #await()} runs it and gives its result.
 */
public abstract class PendingResult<R extends Result> {

    public abstract R await();
}
