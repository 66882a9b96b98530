package framework;

/**
 * The component that a flow hands to its screens next to the actor.
 */
public interface ChildManager {

    /**
     * Told once when it is attached to a screen context, with that context's settings.
     */
    interface Listener {
        /**
         * Called with the settings of the screen context it is attached to.
         */
        void onAttach(Object settings);
    }
}
