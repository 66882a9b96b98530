/*
 * Keeps a per-thread current scope with a nesting depth and shortens stack traces for logging.
 * trimStackTrace drops leading lines and prefixes the thread name, and replaceTail swaps the end a
 * trace shares with the scope's tail for its label. close lowers the depth only for the scope
 * current on the calling thread and clears both thread locals at zero. Closing any other scope
 * only logs an error.
 */
package app.util.trace;

import app.logging.LoggerFactory;
import app.util.LogEvent;
import app.util.StackTraces;

import com.lanviren.core.log.Logger;

import java.io.Closeable;

public class StackTraceScope implements Closeable {
  public static final Logger logger = LoggerFactory.getLogger(StackTraceScope.class);
  public static final ThreadLocal<StackTraceScope> current = new ThreadLocal<>();

  public ThreadLocal<Integer> depth = new ThreadLocal<>();
  public String label;
  public String tail;

  public static String trimStackTrace(int trimFront, Throwable exception) {
    String stackTrace = StackTraces.format(exception);

    int start = -1;
    // If the trace has fewer newlines than needed, indexOf returns -1, the loop stops, and the
    // whole trace is kept.
    for (int i = 0; i < trimFront + 1; ++i) {
      start = stackTrace.indexOf('\n', start + 1);
      if (start < 0) break;
    }

    // For example, trimFront 1 on "a\nb\nc\nd" stops at the second newline, index 3, so only
    // "c\nd" is kept.
    stackTrace = stackTrace.substring(start + 1);

    return ".. [" + Thread.currentThread().getName() + "]:\n" + stackTrace;
  }

  // Заменяет общий с хвостом области конец стека на метку области
  public static String replaceTail(String fullStack, StackTraceScope scope) {
    String tail = scope.tail;
    int tailLen = tail.length();
    int stackLen = fullStack.length();

    char sep = '\n';
    int bestSplit = 0;
    // Compares both strings from the end and remembers the last matched newline, so the cut falls
    // on a line boundary. For tail "q\nx\ny" and stack "a\nx\ny", the newline matched at i 4 sets
    // bestSplit to 3, giving "a\n" plus the label.
    final int maxLen = Math.min(tailLen, stackLen);
    for (int i = 1; i <= maxLen; ++i) {
      char c = tail.charAt(tailLen - i);
      if (c != fullStack.charAt(stackLen - i)) {
        break;
      }

      if (c == sep) {
        bestSplit = i - 1;
      } else {
        if (i == stackLen) {
          // вся стек-трейс
          bestSplit = i;
        }
      }
    }

    return fullStack.substring(0, stackLen - bestSplit) + scope.label;
  }

  @Override
  public void close() {
    // A depth of 1 drops to 0 and removes both thread-local values, leaving the thread with no
    // current scope.
    if (current.get() == this) {
      final Integer newDepth = depth.get();
      // With no depth recorded on this thread, the error is logged and the current scope stays in
      // place.
      if (newDepth == null) {
        logger.error(new LogEvent(), "Stacktrace has not been settled here.");
        return;
      }

      Integer val = newDepth - 1;

      if (val == 0) {
        current.remove();
        depth.remove();
      } else {
        depth.set(val);
      }
    } else if (logger.isErrorEnabled()) {
      logger.error(new LogEvent(), Thread.currentThread() + " " + hashCode() + ": not match to " +
          (current.get() != null ? current.get().hashCode() : "null") +
          ". Check if all settles are released properly");
    }
  }

  @Override
  public String toString() {
    return label;
  }
}
