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

    /**
     * The other name of {@link Source} in the profile tables: the same values.
     */
    public static final class Kind {
        /**
         * These are the same constants as Source, so Kind.CAMERA == Source.CAMERA and a switch on
         * Source covers both.
         */
        public static final Source CAMERA = Source.CAMERA;
        public static final Source GALLERY = Source.GALLERY;

        private Kind() {
        }
    }
}
