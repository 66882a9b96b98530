package bj;

import events.Action;

/**
 * What the user did on the image viewer.
 */
public class ImageAction extends Action {
    /**
     * The action types.
     */
    public enum Type {
        /** Back. */
        EXIT
    }

    /**
     * No payload; the one type, EXIT, needs none.
     */
    public ImageAction(Type type) {
        super(type);
    }
}
