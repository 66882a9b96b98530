package app.delivery;

/**
 * Takes a comment for the driver; shows progress while it is sent.
 */
public class CommentPresenter {
    public boolean processing;

    /**
     * Only stores the flag; showing progress is left to whatever reads it.
     */
    public void setProcessing(boolean processing) {
        this.processing = processing;
    }
}
