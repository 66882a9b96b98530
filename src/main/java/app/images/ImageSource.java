package app.images;

import eb.Renderable;

/**
 * An image that is loaded from its address, such as the user's photo.
 */
public final class ImageSource implements Renderable<String> {
    public final String url;

    /**
     * Private: instances come only from of().
     */
    private ImageSource(String url) {
        this.url = url;
    }

    /**
     * The image at the address, or null when there is no address.
     */
    public static ImageSource of(String url) {
        // Null and empty addresses both give null, so callers must handle having no image.
        return url == null || url.isEmpty() ? null : new ImageSource(url);
    }

    @Override
    public String render() {
        return url;
    }
}
