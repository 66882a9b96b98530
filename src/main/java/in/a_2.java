package in;

import java.io.IOException;

/**
 * Sink wrapper that brackets every write, flush and close of m with n.i() before and n.j(...)
 * after.
 */
public class a_2 implements x_2 {
    public final c_2 n;
    public final x_2 m;

    public a_2(c_2 timeout, x_2 sink) {
        n = timeout;
        m = sink;
    }

    @Override public void B(f_2 source, long byteCount) {
        try {
            a0_2.b(source.n, 0L, byteCount);
            while (byteCount > 0L) {
                // Count how many bytes to write. This loop guarantees we split on a segment boundary.
                long toWrite = 0L;
                // Whole segments are added until at least 0x10000 bytes are counted, so one write
                // can exceed 65536 bytes by less than one segment. With 8192-byte segments, 100000
                // bytes go out as 65536 then 34464. With 5000 bytes and one 8192-byte segment, the
                // count is clipped to 5000.
                for (u_2 s = source.m; toWrite < 0x10000L; s = s.f) {
                    int segmentSize = s.c - s.b;
                    toWrite += segmentSize;
                    if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                    }
                }

                // Emit one write. Only this section is subject to the timeout.
                boolean throwOnTimeout = false;
                n.i();
                try {
                    // lets the IOException handler compile although the call declares no checked exception
                    if (false) {
                        throw (IOException) null;
                    }
                    m.B(source, toWrite);
                    // The remaining count drops only after m.B returns. A failed write leaves it
                    // untouched while the exception propagates.
                    byteCount -= toWrite;
                    // The flag stays false on any exception, so n.j learns whether the call
                    // completed.
                    throwOnTimeout = true;
                } catch (IOException e) {
                    // An IOException is passed through n.l only when n.k() is true; otherwise it
                    // is rethrown unchanged.
                    throw n.k() ? n.l(e) : e;
                } finally {
                    n.j(throwOnTimeout);
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unwrapped through the unchecked cast in
            // rethrow.
            throw rethrow(undeclared);
        }
    }

    @Override public void flush() {
        try {
            boolean throwOnTimeout = false;
            n.i();
            try {
                // lets the IOException handler compile although the call declares no checked exception
                if (false) {
                    throw (IOException) null;
                }
                m.flush();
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
        return "AsyncTimeout.sink(" + m + ")";
    }

    // rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
