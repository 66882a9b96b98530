/*
 * The user's profile, exposed as a stream to observe.
 */
package app.profile.repository;

import io.reactivex.Observable;

/**
 * The user's profile.
 */
public interface ProfileRepository {
    Observable<Object> observe();
}
