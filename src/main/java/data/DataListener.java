package data;

/**
 * Hears changes of a data source; registered in a registry.ListenerRegistry.
 */
public interface DataListener {
}
