package support;

import io.reactivex.MaybeEmitter;

/**
 * Completes a Maybe emitter without a value when run (a cancelled task). The kind names the call
 * site that made it; every kind completes the same way.
 */
public final class CompletableRunnable implements Runnable {
    public final MaybeEmitter emitter;
    public final int kind;

    public CompletableRunnable(MaybeEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Completes with no value, so the Maybe's subscribers get onComplete and never onSuccess.
        emitter.onComplete();
    }
}
