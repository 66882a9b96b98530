/*
 * Adapts Google Play services Task callbacks to an RxJava MaybeEmitter. One instance can be
 * registered as success, failure, completion and cancellation listener. The mode chooses how
 * failure and completion are reported: mode 0 turns a finished task into a Firebase token result,
 * and mode 2 routes failures through EmitterRunnable.
 */
package app.rx;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.MaybeEmitter;

import rxtasks.EmitterRunnable;

import support.CompletableRunnable;

import util.TimestampUtils;

public final class EmitterCallback implements OnFailureListener, OnSuccessListener, OnCompleteListener, OnCanceledListener {
    public final int mode;
    public final MaybeEmitter emitter;

    public EmitterCallback(final MaybeEmitter emitter, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                this.emitter = emitter;
                break;
            default:
                this.emitter = emitter;
                break;
        }
    }

    @Override
    public void onCanceled() {
        MaybeEmitter rx2Emitter = this.emitter;
        // The runnable runs only while the subscriber is still attached.
        CompletableRunnable runnable = new CompletableRunnable(rx2Emitter, 0);
        if (!rx2Emitter.isDisposed()) {
            runnable.run();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (this.mode) {
            // Mode 2 delivers the exception through a runnable guarded by the disposed check;
            // other modes use tryOnError, which drops the error after disposal.
            case 2:
                MaybeEmitter rx2Emitter = this.emitter;
                EmitterRunnable runnable = new EmitterRunnable(rx2Emitter, exception);
                if (!rx2Emitter.isDisposed()) {
                    runnable.run();
                }
                return;
            default:
                this.emitter.tryOnError(exception);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // A successful task's String result is wrapped by TimestampUtils.of with the
                // "com.firebase.push" key. A failure becomes an Exception whose cause is the
                // task's exception.
                MaybeEmitter rx2Emitter = this.emitter;
                if (!rx2Emitter.isDisposed()) {
                    if (task.isSuccessful()) {
                        rx2Emitter.onSuccess(TimestampUtils.of(
                                "com.firebase.push",
                                (String) task.getResult()));
                    } else {
                        rx2Emitter.onError(
                                new Exception(
                                        "Error on receive firebase messaging token",
                                        task.getException()));
                    }
                }
                return;
            default:
                MaybeEmitter rx2Emitter2 = this.emitter;
                // Once onSuccess or onError has ended the emitter, isDisposed returns true, so
                // this error only reaches a subscriber that received no earlier signal.
                if (!rx2Emitter2.isDisposed()) {
                    rx2Emitter2.onError(new RuntimeException("GmsTask was completed."));
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        MaybeEmitter rx2Emitter = this.emitter;
        // The result is delivered by EmitterRunnable only if the emitter is not yet disposed.
        EmitterRunnable runnable = new EmitterRunnable(rx2Emitter, obj);
        if (!rx2Emitter.isDisposed()) {
            runnable.run();
        }
    }

}
