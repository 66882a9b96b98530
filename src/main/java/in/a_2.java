package in;

import java.io.IOException;

import okio.Buffer;
import okio.Segment;
import okio.Sink;
import okio.Timeout;

/**
 * Sink wrapper that brackets every write, flush and close of m with n.enter() before and n.j(...)
 * after.
 */
public class a_2 implements Sink {
    public final c_2 n;
    public final Sink m;

    public a_2(c_2 timeout, Sink sink) {
        n = timeout;
        m = sink;
    }

    @Override public void write(Buffer source, long byteCount) {
        try {
            a0_2.b(source.size(), 0L, byteCount);
            while (byteCount > 0L) {
                // Count how many bytes to write. This loop guarantees we split on a segment boundary.
                long toWrite = 0L;
                // Whole segments are added until at least 0x10000 bytes are counted, so one write
                // can exceed 65536 bytes by less than one segment. With 8192-byte segments, 100000
                // bytes go out as 65536 then 34464. With 5000 bytes and one 8192-byte segment, the
                // count is clipped to 5000.
                for (Segment s = source.head; toWrite < 0x10000L; s = s.next) {
                    int segmentSize = s.limit - s.pos;
                    toWrite += segmentSize;
                    if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                    }
                }

                // Emit one write. Only this section is subject to the timeout.
                boolean throwOnTimeout = false;
                n.enter();
                try {
                    // a leftover guard: the okio call below declares IOException itself
                    if (false) {
                        throw (IOException) null;
                    }
                    m.write(source, toWrite);
                    // The remaining count drops only after m.write returns. A failed write leaves it
                    // untouched while the exception propagates.
                    byteCount -= toWrite;
                    // The flag stays false on any exception, so n.j learns whether the call
                    // completed.
                    throwOnTimeout = true;
                } catch (IOException e) {
                    // An IOException is passed through n.l only when n.exit() is true; otherwise it
                    // is rethrown unchanged.
                    throw n.exit() ? n.l(e) : e;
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
            n.enter();
            try {
                // a leftover guard: the okio call below declares IOException itself
                if (false) {
                    throw (IOException) null;
                }
                m.flush();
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
        return "AsyncTimeout.sink(" + m + ")";
    }

    // rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
