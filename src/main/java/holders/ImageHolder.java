package holders;

/**
 * Holds the images.
 */
public interface ImageHolder {
}
