package in;

import java.io.IOException;

import okio.AsyncTimeout;

/**
 * The timeout that a_2 and b_2 bracket their calls with: okio's AsyncTimeout plus the two exits
 * that okio 3 keeps to itself. j leaves the timeout and throws the timeout exception if the
 * timeout fired during a call that completed; l gives the timeout exception for a failed call.
 */
public class c_2 extends AsyncTimeout {

    /** Leaves the timeout; throws when it fired and throwOnTimeout is set. */
    public final void j(boolean throwOnTimeout) throws IOException {
        // exit() reports whether the timeout fired while entered, and leaves it even when the call
        // failed.
        boolean timedOut = exit();
        if (timedOut && throwOnTimeout) {
            // No cause: the call itself completed, only the timeout fired.
            throw newTimeoutException(null);
        }
    }

    /** The exception for a call that timed out, with its own failure as the cause. */
    public final IOException l(IOException cause) {
        // Unlike j, this does not leave the timeout.
        return newTimeoutException(cause);
    }
}
