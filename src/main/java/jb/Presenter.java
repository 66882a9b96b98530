package jb;

/**
 * A presenter as the trip's consumers name it: a screen that can be closed.
 */
public interface Presenter {
    /**
     * Closes the screen; this is the interface's only operation.
     */
    void close();
}
