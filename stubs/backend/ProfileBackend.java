// Stand-in for the app's backend (a server that can't be had here): the passengers' profiles and
// the deletion of their accounts, and the company's support contacts. Everything lives in memory;
// the deletion code that the server would send by SMS is kept here, where a test reads it; the
// support contacts are what a test puts in.
package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import api.ProfileApi;

import app.model.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The backend's profiles by user id, the deletion codes it sent, and the accounts it deleted.
 */
public class ProfileBackend implements ProfileApi {
    private final Map<String, UserProfile> profiles = new HashMap<>();
    private final Map<String, String> deletionCodes = new HashMap<>();
    private final Set<String> deleted = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private app.model.SupportContacts contacts = new app.model.SupportContacts();

    /**
     * Sets how the company's support can be reached (a test's own call).
     */
    public synchronized void setSupportContacts(app.model.SupportContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public Single<app.model.SupportContacts> supportContacts() {
        return Single.fromCallable(() -> {
            synchronized (this) {
                return contacts;
            }
        });
    }

    /**
     * The profile stored for the user; before the user saved one, the profile of a signed-in user
     * holds the phone number the user signed in with.
     */
    @Override
    public Maybe<UserProfile> loadProfile(String userId) {
        return Maybe.fromCallable(() -> {
            synchronized (this) {
                UserProfile stored = profiles.get(userId);
                if (stored != null || deleted.contains(userId)) {
                    return stored;
                }
            }
            String phone = com.google.firebase.auth.FirebaseAuth.getInstance().phoneNumber(userId);
            return phone == null ? null : new UserProfile(null, null, phone);
        });
    }

    @Override
    public Completable saveProfile(String userId, UserProfile profile) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                profiles.put(userId, profile);
            }
        });
    }

    /**
     * Makes a new six-digit code for the user; it replaces any code sent before.
     */
    @Override
    public Completable requestDeletion(String userId) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                deletionCodes.put(userId, String.format("%06d", random.nextInt(1000000)));
            }
        });
    }

    @Override
    public Completable deleteAccount(String userId, String code) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                String sent = deletionCodes.get(userId);
                if (sent == null || !sent.equals(code == null ? null : code.trim())) {
                    throw new IllegalArgumentException("Wrong deletion code");
                }
                deletionCodes.remove(userId);
                profiles.remove(userId);
                deleted.add(userId);
            }
        });
    }

    /**
     * The profile stored for the user, or null.
     */
    public synchronized UserProfile profile(String userId) {
        return profiles.get(userId);
    }

    /**
     * The deletion code last sent to the user, or null.
     */
    public synchronized String sentDeletionCode(String userId) {
        return deletionCodes.get(userId);
    }

    /**
     * Whether the user's account was deleted.
     */
    public synchronized boolean isDeleted(String userId) {
        return deleted.contains(userId);
    }
}
