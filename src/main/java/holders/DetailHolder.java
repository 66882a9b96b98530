package holders;

/**
 * Holds the details of the services.
 */
public interface DetailHolder {
}
