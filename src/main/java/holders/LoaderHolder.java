package holders;

/**
 * Loads data for the screens.
 */
public interface LoaderHolder {
}
