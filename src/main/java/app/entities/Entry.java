package app.entities;

/**
 * An entry of a list that is known by its name.
 */
public interface Entry {
    /**
     * The name by which the entry is known in its list.
     */
    String getName();
}
