package support;

import topics.Topic;

/**
 * The support screen's list of topics.
 */
public final class SupportList {
    private SupportList() {
    }

    /** One row: a topic and, when it has one, the answer shown under it. */
    public static final class Entry {
        public final Topic topic;
        public final String answer;

        /**
         * A null answer is allowed, and the topic is not checked either.
         */
        public Entry(Topic topic, String answer) {
            this.topic = topic;
            this.answer = answer;
        }
    }
}
