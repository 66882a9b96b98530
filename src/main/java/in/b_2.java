package in;

import java.io.IOException;

/**
 * Source counterpart of a_2. Each read and close of m is bracketed by n.i() and n.j(...).
 */
public class b_2 implements y_2 {
    public final c_2 n;
    public final y_2 m;

    public b_2(c_2 timeout, y_2 source) {
        n = timeout;
        m = source;
    }

    @Override public long l(f_2 sink, long byteCount) {
        try {
            boolean throwOnTimeout = false;
            n.i();
            try {
                // lets the IOException handler compile although the call declares no checked exception
                if (false) {
                    throw (IOException) null;
                }
                // Unlike the sink, reads are not split into chunks. The full byteCount goes to m
                // in one call, and its result is returned as is.
                long result = m.l(sink, byteCount);
                // Set only after m.l returns, so n.j receives false on every exception path.
                throwOnTimeout = true;
                return result;
            } catch (IOException e) {
                throw n.k() ? n.l(e) : e;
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
            n.i();
            try {
                // lets the IOException handler compile although the call declares no checked exception
                if (false) {
                    throw (IOException) null;
                }
                m.close();
                throwOnTimeout = true;
            } catch (IOException e) {
                throw n.k() ? n.l(e) : e;
            } finally {
                n.j(throwOnTimeout);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override public z_2 e() {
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
