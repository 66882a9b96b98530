package aj;

import events.Event;

/**
 * What the image viewer's presenter tells its screen.
 */
public class ImageCommand extends Event {
    /**
     * The command kinds.
     */
    public enum Type {
        /** Payload: {@link eb.ImageSource}, the image to show. */
        SHOW_IMAGE
    }

    /**
     * The payload must be an ImageSource; nothing here checks it.
     */
    public ImageCommand(Type type, Object payload) {
        super(type, payload);
    }
}
