package app.views;

import io.reactivex.subjects.PublishSubject;

/**
 * The results of the debug menu, for whoever applies them.
 */
public class DebugResults {
    /**
     * Subscribers get only results emitted after they subscribe.
     */
    public final PublishSubject<DebugResult> results = PublishSubject.create();
}
