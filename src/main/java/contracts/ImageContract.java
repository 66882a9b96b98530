package contracts;

/**
 * An image on a screen (see contract.ImageContract).
 */
public interface ImageContract extends contract.ImageContract {
}
