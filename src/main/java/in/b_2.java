package in;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Source counterpart of a_2. Each read and close of m is bracketed by n.enter() and n.j(...).
 */
public class b_2 implements Source {
    public final c_2 n;
    public final Source m;

    public b_2(c_2 timeout, Source source) {
        n = timeout;
        m = source;
    }

    @Override public long read(Buffer sink, long byteCount) {
        try {
            boolean throwOnTimeout = false;
            n.enter();
            try {
                // a leftover guard: the okio call below declares IOException itself
                if (false) {
                    throw (IOException) null;
                }
                // Unlike the sink, reads are not split into chunks. The full byteCount goes to m
                // in one call, and its result is returned as is.
                long result = m.read(sink, byteCount);
                // Set only after m.read returns, so n.j receives false on every exception path.
                throwOnTimeout = true;
                return result;
            } catch (IOException e) {
                throw n.exit() ? n.l(e) : e;
            } finally {
                n.j(throwOnTimeout);
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unwrapped, without declaring it.
            throw rethrow(undeclared);
        }
    }

    @Override public void close() {
        try {
            boolean throwOnTimeout = false;
            n.enter();
            try {
                // a leftover guard: the okio call below declares IOException itself
                if (false) {
                    throw (IOException) null;
                }
                m.close();
                throwOnTimeout = true;
            } catch (IOException e) {
                throw n.exit() ? n.l(e) : e;
            } finally {
                n.j(throwOnTimeout);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override public Timeout timeout() {
        return n;
    }

    @Override public String toString() {
        return "AsyncTimeout.source(" + m + ")";
    }

    // rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
