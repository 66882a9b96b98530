package holders;

/**
 * Holds the lists of the pages.
 */
public interface ListHolder {
}
