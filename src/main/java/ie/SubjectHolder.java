package ie;

import ff.ConfigFetched;

import io.reactivex.subjects.PublishSubject;

/**
 * Streams shared by the whole app: configFetched tells that the remote config was fetched.
 */
public final class SubjectHolder {
    public static final SubjectHolder INSTANCE = new SubjectHolder();
    /**
     * A PublishSubject replays nothing: only subscribers present when the config is fetched hear
     * of it.
     */
    public static final PublishSubject<ConfigFetched> configFetched = PublishSubject.create();

    private SubjectHolder() {
    }
}
