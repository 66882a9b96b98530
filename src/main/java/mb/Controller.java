package mb;

/**
 * Controls a screen that can be closed.
 */
public interface Controller {
    /**
     * Closes the screen this controls; each implementation decides what closing does.
     */
    void close();
}
