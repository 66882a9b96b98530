package app.sharing;

import io.reactivex.Single;

/**
 * Opens the system's share sheet with the app's share text.
 */
public interface Sharing {
    /**
     * Shares the text for the reason, with the code in it when there is one; emits whether the
     * share sheet opened.
     */
    Single<Boolean> share(ShareReason reason, String code);
}
