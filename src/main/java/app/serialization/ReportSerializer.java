package app.serialization;

import app.report.Report;

import org.json.JSONObject;

/**
 * Writes crash reports as JSON text.
 */
public final class ReportSerializer {
    /**
     * This is the one shared instance; the private constructor keeps others from being made.
     */
    public static final ReportSerializer ENCODER = new ReportSerializer();

    private ReportSerializer() {
    }

    /** The report's attributes as a JSON object. */
    public String encode(Report report) {
        // Each call builds a new JSONObject from the attributes map and reads nothing else of the
        // report.
        return new JSONObject(report.attributes).toString();
    }
}
