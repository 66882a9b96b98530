package rxtasks;

import io.reactivex.MaybeEmitter;

/**
 * Delivers one task outcome to a Maybe emitter when run: the error if it was built with one,
 * otherwise the value.
 */
public final class EmitterRunnable implements Runnable {
    public final MaybeEmitter emitter;
    public final Object value;
    public final Exception error;

    public EmitterRunnable(MaybeEmitter emitter, Object value) {
        this.emitter = emitter;
        this.value = value;
        this.error = null;
    }

    public EmitterRunnable(MaybeEmitter emitter, Exception error) {
        this.emitter = emitter;
        this.value = null;
        this.error = error;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Each constructor leaves the other field null, so an instance always takes the same
        // branch: onError when built with an error, onSuccess otherwise.
        if (error != null) {
            emitter.onError(error);
        } else {
            emitter.onSuccess(value);
        }
    }
}
