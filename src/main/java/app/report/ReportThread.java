package app.report;

/**
 * A thread of a crash report: its name, importance and stack frames. The constructor's fourth
 * parameter carries nothing and is ignored (callers pass null).
 */
public final class ReportThread {
    public final String name;
    public final int importance;
    public final ReportList frames;

    /**
     * The last argument is not stored; name, importance and frames are kept as given.
     */
    public ReportThread(String name, int importance, ReportList frames, Object unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
