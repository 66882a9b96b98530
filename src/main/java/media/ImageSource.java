package media;

/**
 * Where an image is taken from.
 */
public final class ImageSource {
    private ImageSource() {
    }

    /**
     * The source of an image: the camera or the gallery.
     */
    public enum Source {
        CAMERA,
        GALLERY
    }
}
