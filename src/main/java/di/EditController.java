package di;

import mb.Controller;

/**
 * Holds an editor screen.
 */
public final class EditController {
    /**
     * Never instantiated; it only groups the Editor type.
     */
    private EditController() {
    }

    /**
     * An edit presenter that its controller closes once the input is saved.
     */
    public abstract static class Editor extends dh.EditPresenter {
        /**
         * The controller that holds this editor.
         */
        public Controller outer;

        public Editor(app.host.PresenterHost host) {
            super(host);
        }
    }
}
