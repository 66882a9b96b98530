package di;

/**
 * A flow that tells whether it is running.
 */
public abstract class BaseFlow implements Flow {
    /**
     * SequentialFlow checks this, so a step that finishes after a stop does nothing.
     */
    public boolean running;
}
