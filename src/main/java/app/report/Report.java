package app.report;

import java.util.Map;

/**
 * A crash report: its attributes by name.
 */
public final class Report {
    /**
     * Attribute values keyed by name.
     */
    public final Map<String, Object> attributes;

    public Report(Map<String, Object> attributes) {
        this.attributes = attributes;
    }
}
