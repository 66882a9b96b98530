/*
 * Base for loggers that carry a tag derived from their class and an optional parameter string;
 * BaseLogger.dispatch reads both on every write.
 */
package app.logging;

import java.util.List;

import util.TimestampUtils;

public abstract class TaggedLogger extends BaseLogger {

    public final String tag;
    public final String joinedParams;

    public TaggedLogger(Class<?> clazz, List<String> logParams) {
        tag = TimestampUtils.nameOf(clazz);

        String result = null;

        // A null list leaves joinedParams null. ["a", "b", "c"] becomes "a~b~c", and an empty list
        // becomes "".
        if (logParams != null) {
            // parameters are joined with "~"
            StringBuilder result_ = new StringBuilder();
            boolean first = true;
            for (String logParam : logParams) {
                if (first) {
                    first = false;
                } else {
                    result_.append("~");
                }
                result_.append(logParam);
            }
            result = result_.toString();
        }

        joinedParams = result;

    }

}
