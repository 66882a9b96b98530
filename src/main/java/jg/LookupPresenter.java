package jg;

import io.reactivex.disposables.Disposable;

/**
 * Looks up an address; one lookup at a time.
 */
public class LookupPresenter {
    /**
     * The request in flight, or null; cleared when it ends.
     */
    public Disposable pending;
}
