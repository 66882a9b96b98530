package serviceoptions;

import java.util.function.Consumer;

/**
 * The parts of the order summary that tell its screen about themselves: each is joined to the
 * screen when the summary starts.
 */
public class Components {
    public final Consumer<Object> screen;

    public Components(Consumer<Object> screen) {
        this.screen = screen;
    }

    public void init(ServiceOptionsManager manager) {
        // Every later list refresh of the manager goes to the screen; this replaces any listener
        // set before.
        manager.listener = screen::accept;
    }
}
