package app.rx;

import c6.c_2;
import c6.d_2;
import c6.e_2;
import c6.f_2;
import c6.i_2;

import io.reactivex.v_2;

import rxtasks.EmitterRunnable;

import support.CompletableRunnable;

import utils.TimestampUtils;

/**
 * Adapts task callbacks to one Rx emitter; the mode picks how errors and completion are reported.
 */
public final class EmitterCallback implements d_2, f_2, e_2, c_2 {
    public final int mode;
    public final v_2 emitter;

    public EmitterCallback(final v_2 emitter, int mode) {
        this.mode = mode;
        // Every mode stores the same emitter; the mode only matters in the callbacks.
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
    public void a() {
        v_2 rx2Emitter = this.emitter;
        CompletableRunnable runnable = new CompletableRunnable(rx2Emitter, 0);
        // Skips emitting once the emitter reports it is disposed, so no event reaches a cancelled
        // subscriber.
        if (!rx2Emitter.e()) {
            runnable.run();
        }
    }

    @Override
    public void c(Exception exception) {
        switch (this.mode) {
            // Mode 2 delivers the exception through a runnable guarded by the disposed check;
            // other modes call onError even after disposal.
            case 2:
                v_2 rx2Emitter = this.emitter;
                EmitterRunnable runnable = new EmitterRunnable(rx2Emitter, exception);
                if (!rx2Emitter.e()) {
                    runnable.run();
                }
                return;
            default:
                this.emitter.onError(exception);
                return;
        }
    }

    @Override
    public void e(i_2 task) {
        switch (this.mode) {
            // Mode 0 handles the messaging token task: success emits the token, failure wraps the
            // task's exception.
            case 0:
                v_2 rx2Emitter = this.emitter;
                if (!rx2Emitter.e()) {
                    if (task.r()) {
                        rx2Emitter.onSuccess(TimestampUtils.of(
                                "com.firebase.push",
                                (String) task.n()));
                    } else {
                        rx2Emitter.onError(
                                new Exception(
                                        "Error on receive firebase messaging token",
                                        task.m()));
                    }
                }
                return;
            // In other modes completion itself is reported as an error.
            default:
                v_2 rx2Emitter2 = this.emitter;
                if (!rx2Emitter2.e()) {
                    rx2Emitter2.onError(new RuntimeException("GmsTask was completed."));
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        v_2 rx2Emitter = this.emitter;
        EmitterRunnable runnable = new EmitterRunnable(rx2Emitter, obj);
        if (!rx2Emitter.e()) {
            runnable.run();
        }
    }

}
