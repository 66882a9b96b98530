package hints;

import io.reactivex.functions.Consumer;

/**
 * What the hint service does when a picked hint's details arrive; kind 0 ends the lookup session,
 * so the next search starts a new one.
 */
public final class HintCallback implements Consumer<Object> {
    public final HintService service;
    public final int kind;

    public HintCallback(HintService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void accept(Object details) {
        // Other kinds keep the session, so later fetches reuse its key.
        if (kind == 0) {
            // A fresh key makes the next search start a new session.
            service.sessionKey = HintService.newSession();
        }
    }
}
