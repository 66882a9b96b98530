package api;

import app.model.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The backend's calls on the signed-in user's account: its profile and its deletion; and the
 * company's support contacts.
 */
public interface ProfileApi {
    /**
     * The user's profile, or nothing for an unknown user.
     */
    Maybe<UserProfile> loadProfile(String userId);

    /**
     * Stores the user's profile.
     */
    Completable saveProfile(String userId, UserProfile profile);

    /**
     * Sends the user a code by SMS that confirms deleting the account.
     */
    Completable requestDeletion(String userId);

    /**
     * Deletes the user's account; fails when the code is not the one last sent.
     */
    Completable deleteAccount(String userId, String code);

    /**
     * How the company's support can be reached.
     */
    Single<app.model.SupportContacts> supportContacts();
}
