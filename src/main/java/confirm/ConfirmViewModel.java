package confirm;

import events.ConfirmEvent;

/**
 * The confirm screen: what it confirms.
 */
public class ConfirmViewModel {
    /**
     * Fixed at construction; a different mode needs a new view model.
     */
    public final ConfirmEvent.Mode mode;

    public ConfirmViewModel(ConfirmEvent.Mode mode) {
        this.mode = mode;
    }
}
