package image;

import eb.Renderable;

/**
 * A document's photo: a picture the user took or picked (a {@link Renderable}), or one already
 * drawn.
 */
public class ImageData implements ImageSource<Object> {
    public final Object image;

    public ImageData(Object image) {
        this.image = image;
    }

    @Override
    public Object render() {
        // A Renderable is rendered anew on each call; anything else is returned as it is.
        return image instanceof Renderable ? ((Renderable<?>) image).render() : image;
    }
}
